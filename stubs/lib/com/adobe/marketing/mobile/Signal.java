/* Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, 2.x API), which no
 * registry here serves: only the members the app calls, working locally (no Adobe Edge network). */
package com.adobe.marketing.mobile;

public final class Signal {
    public static final Class<? extends Extension> EXTENSION = com.adobe.marketing.mobile.signal.internal.SignalExtension.class;

    private Signal() {}

    public static void registerExtension() { MobileCore.register(EXTENSION); }
}
