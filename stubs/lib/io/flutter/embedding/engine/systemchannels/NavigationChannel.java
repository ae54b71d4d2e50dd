/* Stand-in for the Flutter embedding (io.flutter), which no registry here serves: only the members the
 * app and the other stand-in classes call. The route the Dart app starts on, and back presses for it. */
package io.flutter.embedding.engine.systemchannels;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

public class NavigationChannel {
    private final MethodChannel channel;
    private String initialRoute = "/";

    public NavigationChannel(DartExecutor dartExecutor) {
        channel = new MethodChannel(dartExecutor, "flutter/navigation");
    }

    public void setInitialRoute(String initialRoute) {
        this.initialRoute = initialRoute;
        channel.invokeMethod("setInitialRoute", initialRoute);
    }

    public String getInitialRoute() {
        return initialRoute;
    }

    public void popRoute() {
        channel.invokeMethod("popRoute", null);
    }
}
