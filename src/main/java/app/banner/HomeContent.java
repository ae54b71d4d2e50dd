package app.banner;

import com.fendatia.R;
import com.fendatia.modules.messaging.data.dao.result.ContentContainer;

import app.resources.AppResources;

/**
 * A content container that a home feed entry loaded (entry type and data as the feed gave them),
 * shown as a home banner. Its analytics name the home screen and category, and the path the
 * container was published under as its location.
 */
public class HomeContent extends ContentContainerBanner {

    public HomeContent(ContentContainer container, String containerPath, String feedType, String feedData) {
        super(container,
                AppResources.getResourcesProvider().getString(R.string.paramValue_interaction_homeScreen),
                AppResources.getResourcesProvider().getString(R.string.paramValue_category_home),
                containerPath);
    }
}
