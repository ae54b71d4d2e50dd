/* Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, 2.x API), which no
 * registry here serves: only the members the app calls, working locally (no Adobe Edge network). */
package com.adobe.marketing.mobile.edge.identity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class IdentityMap {
    private final Map<String, List<IdentityItem>> items = new LinkedHashMap<>();

    /**
     * Neither argument is checked: a null item throws NullPointerException and a null or empty
     * namespace becomes a key, whereas the SDK logs and ignores such input.
     */
    public void addItem(IdentityItem item, String namespace) {
        List<IdentityItem> list = items.get(namespace);
        if (list == null) items.put(namespace, list = new ArrayList<>());
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equalsIgnoreCase(item.getId())) {
                list.set(i, item);
                return;
            }
        }
        list.add(item);
    }

    public void removeItem(IdentityItem item, String namespace) {
        List<IdentityItem> list = items.get(namespace);
        if (list == null) return;
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getId().equalsIgnoreCase(item.getId())) list.remove(i);
        }
        if (list.isEmpty()) items.remove(namespace);
    }

    void merge(IdentityMap other) {
        for (Map.Entry<String, List<IdentityItem>> entry : other.items.entrySet()) {
            for (IdentityItem item : entry.getValue()) addItem(item, entry.getKey());
        }
    }

    void remove(IdentityMap other) {
        for (Map.Entry<String, List<IdentityItem>> entry : other.items.entrySet()) {
            for (IdentityItem item : entry.getValue()) removeItem(item, entry.getKey());
        }
    }
}
