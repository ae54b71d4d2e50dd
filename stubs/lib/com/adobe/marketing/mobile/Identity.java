/* Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, 2.x API), which no
 * registry here serves: only the members the app calls, working locally (no Adobe Edge network). */
package com.adobe.marketing.mobile;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Identity {
    public static final Class<? extends Extension> EXTENSION = com.adobe.marketing.mobile.identity.IdentityExtension.class;
    private static final Map<String, VisitorID> identifiers = new LinkedHashMap<>();

    private Identity() {}

    public static void registerExtension() { MobileCore.register(EXTENSION); }

    public static synchronized void syncIdentifier(String idType, String id, VisitorID.AuthenticationState state) {
        if (idType == null || idType.isEmpty()) return;
        if (id == null) identifiers.remove(idType);
        else identifiers.put(idType, new VisitorID(idType, id, state));
    }
}
