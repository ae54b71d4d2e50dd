/*
 * Holds the ordered list of components that together make up the home feed layout.
 */
package com.fendatia.modules.home.data.dao.result;

import java.util.List;

public class HomeFeedLayout {
    public List<HomeFeedComponent> layout;
}
