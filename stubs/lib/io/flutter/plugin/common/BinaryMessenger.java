/* Stand-in for the Flutter embedding (io.flutter), which no registry here serves. The messenger between
 * the host and Dart. With no Dart VM there are no encoded messages: the stand-in carries method calls
 * as they are (the real interface carries codec bytes through send/setMessageHandler). */
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Registers the host's handler of the calls Dart makes on a channel (null removes it). */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** A call from the host to Dart; the reply, if Dart answers, goes to callback (may be null). */
    void invokeMethod(String channel, MethodCall call, MethodChannel.Result callback);
}
