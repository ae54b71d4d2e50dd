/* Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, 2.x API), which no
 * registry here serves: only the members the app calls, working locally (no Adobe Edge network). */
package com.adobe.marketing.mobile.edge.identity;

public final class IdentityItem {
    private final String id;
    private final AuthenticatedState authenticatedState;
    private final boolean primary;

    public IdentityItem(String id, AuthenticatedState authenticatedState, boolean primary) {
        if (id == null) throw new IllegalArgumentException("id must be non-null");
        this.id = id;
        this.authenticatedState = authenticatedState == null ? AuthenticatedState.AMBIGUOUS : authenticatedState;
        this.primary = primary;
    }

    public String getId() { return id; }

    public AuthenticatedState getAuthenticatedState() { return authenticatedState; }

    public boolean isPrimary() { return primary; }
}
