/* Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, 2.x API), which no
 * registry here serves: only the members the app calls, working locally (no Adobe Edge network). */
package com.adobe.marketing.mobile.edge.identity;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.Extension;
import com.adobe.marketing.mobile.MobileCore;

import java.security.SecureRandom;

/**
 * The Experience Cloud ID is made on the device (38 digits) instead of by the Edge Network, and
 * kept for the process like the identities.
 */
public final class Identity {
    public static final Class<? extends Extension> EXTENSION = IdentityExtension.class;
    private static final IdentityMap identities = new IdentityMap();
    private static String ecid;

    private Identity() {}

    public static void registerExtension() {
        MobileCore.registerExtensions(java.util.Collections.<Class<? extends Extension>>singletonList(EXTENSION), null);
    }

    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        String id;
        synchronized (Identity.class) {
            if (ecid == null) {
                StringBuilder digits = new StringBuilder();
                SecureRandom random = new SecureRandom();
                for (int i = 0; i < 38; i++) digits.append(random.nextInt(10));
                ecid = digits.toString();
            }
            id = ecid;
        }
        callback.call(id);
    }

    public static synchronized void updateIdentities(IdentityMap map) { identities.merge(map); }

    public static void removeIdentity(IdentityItem item, String namespace) {
        IdentityMap map = new IdentityMap();
        map.addItem(item, namespace);
        synchronized (Identity.class) { identities.remove(map); }
    }

    static final class IdentityExtension extends Extension {
        @Override
        protected String getName() { return "com.adobe.edge.identity"; }
    }
}
