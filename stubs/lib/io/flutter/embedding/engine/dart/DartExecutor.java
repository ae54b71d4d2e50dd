/* Stand-in for the Flutter embedding (io.flutter), which no registry here serves: only the members the
 * app calls, plus the entry the host (the device runner) uses to play the Dart side. There is no Dart
 * VM: the entrypoint and its arguments are recorded, calls to Dart are kept in a list, and calls from
 * Dart are handed to the host's handler of that channel, so the app's handlers run for real. */
package io.flutter.embedding.engine.dart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final List<String> callsToDart = Collections.synchronizedList(new ArrayList<>());
    private List<String> entrypointArgs;
    private boolean executing;

    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
        executeDartEntrypoint(entrypoint, null);
    }

    public void executeDartEntrypoint(DartEntrypoint entrypoint, List<String> args) {
        if (executing) return;
        executing = true;
        entrypointArgs = args;
    }

    public boolean isExecutingDart() {
        return executing;
    }

    /** The arguments the entrypoint was started with, or null. */
    public List<String> getEntrypointArgs() {
        return entrypointArgs;
    }

    @Override
    public synchronized void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }

    @Override
    public void invokeMethod(String channel, MethodCall call, MethodChannel.Result callback) {
        callsToDart.add(channel + " " + call.method + " " + call.arguments);
    }

    /** The host's view of what was sent to Dart so far, oldest first ("channel method arguments"). */
    public List<String> getCallsToDart() {
        return callsToDart;
    }

    /**
     * The Dart side calls a method on a channel: the host's handler runs on the calling thread and
     * answers through result. Returns false, as the engine would answer Dart with a missing-plugin
     * error, when no handler is registered for the channel.
     */
    public boolean deliverFromDart(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler;
        synchronized (this) {
            handler = handlers.get(channel);
        }
        if (handler == null) return false;
        handler.onMethodCall(call, result);
        return true;
    }

    public static class DartEntrypoint {
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String dartEntrypointFunctionName) {
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("main");
        }
    }
}
