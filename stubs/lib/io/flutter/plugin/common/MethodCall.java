/* Stand-in for the Flutter embedding (io.flutter), which no registry here serves: only the members the
 * app calls. A method call on a channel, with its arguments as the standard codec would decode them
 * (null, Boolean, Integer, Long, Double, String, List, Map). */
package io.flutter.plugin.common;

import java.util.Map;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments == null) return null;
        if (arguments instanceof Map) return (T) ((Map<?, ?>) arguments).get(key);
        throw new ClassCastException("arguments are not a map: " + arguments);
    }
}
