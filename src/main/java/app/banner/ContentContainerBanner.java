/*
 * Wraps a ContentContainer message with its screen, category and location so a view can decide
 * which parts to show (image, dates, title, text), render validity text, react to clicks and send
 * analytics. The show* checks feed isEmpty and areOnlyDatesAvailable, and showDates depends on
 * getValidityDate, which picks active or upcoming wording by comparing the start date with the
 * current time. Clicks are routed by action type: URL opens through UiHelper, and URL_IN_WEBVIEW
 * goes to the listener given to setGameBannerClickListener. Every click and impression is reported
 * through the analytics helpers and LinkTracker, using a CategoryLocationTag built from the stored
 * category and location.
 */
package app.banner;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.fendatia.R;
import com.fendatia.modules.analytics.data.dao.request.AnalyticsData;
import com.fendatia.modules.messaging.data.dao.result.ContentContainer;
import com.fendatia.modules.messaging.data.dao.result.ContentContainerAction;
import com.fendatia.modules.messaging.data.dao.result.ContentContainerType;

import app.resources.AppResources;

import analytics.AnalyticsDataFactory;
import analytics.AnalyticsTag;
import analytics.CategoryLocationTag;

import analytics.tracking.LinkTracker;

import app.analytics.AnalyticsTracker;

import app.ui.UiHelper;

import greeting.AnalyticsDateFormatter;

import analytics.AnalyticsProvider;

import java.util.Locale;

import listeners.ClickListener;

public class ContentContainerBanner implements LinkTracker {
    private ContentContainer container;
    private String screenName;
    private String category;
    private String location;

    private ClickListener gameBannerListener;

    /**
     * Both analytics helpers are fetched once per instance, when it is created.
     */
    private AnalyticsTracker analyticsManager = AnalyticsProvider.getAnalyticsManager();
    private AnalyticsDataFactory analyticsFactory = AnalyticsProvider.getAnalyticsFactory();

    public ContentContainerBanner(ContentContainer container, String screenName, String category, String location) {
        this.container = container;
        this.screenName = screenName;
        this.category = category;
        this.location = location;
    }

    public String getImageUrl() {
        if (showImage()) {
            // Reached only after showImage has confirmed that the image and a non-empty URL exist;
            // otherwise the result is an empty string.
            return container.image.getFile().getUrl();
        }

        return "";
    }

    public int getActionIcon() {
        // The drawable is used only for a URL action with a non-empty value; URL_IN_WEBVIEW and
        // every other case get a color resource id instead.
        if (hasAction() && container.action.type == ContentContainerAction.ActionType.URL) {
            return R.drawable.icon_amshops_link;
        }

        return R.color.core_translucent_white;
    }

    public ContentContainerType getContentContainerType() {
        return container.type;
    }

    public String getValidityDate() {
        Resources resources = AppResources.getResourcesProvider().getResources();

        // A container that has started shows text built from the end date alone; one that has not
        // yet started uses both the start and end dates.
        return hasStarted()
                ? AnalyticsDateFormatter.getActiveContainerValidityText(resources, container.endDate.date)
                : AnalyticsDateFormatter.getUpcomingContainerValidityText(resources, container.startDate.date, container.endDate.date);
    }

    public String getText() {
        return container.text;
    }

    public String getTitle() {
        return container.title;
    }

    public boolean hasAction() {
        // Both conditions must hold: a type other than NONE and a non-empty value.
        return container.action.type != ContentContainerAction.ActionType.NONE
                && !TextUtils.isEmpty(container.action.value);
    }

    public boolean isEmpty() {
        // The null check short-circuits before any show* method reads the container; the result is
        // also true when none of the four parts would be shown.
        return container == null
                || !(showImage()
                || showDates()
                || showTitle()
                || showText());
    }

    public void onContainerClicked(View view) {
        ContentContainerAction.ActionType action = container.action.type;
        Context context = view.getContext();

        // Action types other than URL and URL_IN_WEBVIEW open nothing, but the click is still
        // tagged below.
        switch (action) {
            case URL: {
                openUrl(context);
                break;
            }
            case URL_IN_WEBVIEW: {
                String url = container.action.value;

                // With no listener set, a webview click does nothing except fire the analytics.
                if (gameBannerListener != null && url != null) {
                    gameBannerListener.onGameBannerClicked(url);
                }

                break;
            }
        }

        // Runs after routing, so every click is tagged whatever its action type.
        tagContentContainerClicked();
    }

    public void setGameBannerClickListener(ClickListener listener) {
        gameBannerListener = listener;
    }

    @Override
    public void tagBannerImpression(@NonNull CategoryLocationTag bannerInfo) {
        LinkTracker.super.tagBannerImpression(bannerInfo);
    }

    public void tagBannersImpressions() {
        tagBannerImpression(createBannerInfo());
    }

    @Override
    public void tagLinkClick(@NonNull AnalyticsTag analyticsTag) {
        LinkTracker.super.tagLinkClick(analyticsTag);
    }

    public void tagContentContainerClicked() {
        // The enum constant name is lowercased for analytics, so a constant FOO is sent as "foo".
        String type = container.type.name().toLowerCase(Locale.CANADA);
        AnalyticsData data = analyticsFactory.getContentContainerClickData(type, container.id, container.text, screenName);
        analyticsManager.fireAnalyticsTag(data);

        // A second event reports the same click as a link click, carrying the banner name,
        // category and location.
        tagLinkClick(createBannerInfo());
    }

    public void tagContentImpression() {
        String type = container.type.name().toLowerCase(Locale.CANADA);
        AnalyticsData data = analyticsFactory.getContentContainerImpressionData(type, container.id, container.text, screenName);
        analyticsManager.fireAnalyticsTag(data);
    }

    public boolean areOnlyDatesAvailable() {
        return !showTitle() && !showText() && showDates();
    }

    public boolean showDates() {
        // The validity text is always built first, even when container.showDates is false.
        return !TextUtils.isEmpty(getValidityDate()) && container.showDates;
    }

    public boolean showImage() {
        return container.image != null
                && !TextUtils.isEmpty(container.image.getFile().getUrl());
    }

    public boolean showText() {
        return !TextUtils.isEmpty(container.text);
    }

    public boolean showTitle() {
        return !TextUtils.isEmpty(container.title);
    }

    private CategoryLocationTag createBannerInfo() {
        return new CategoryLocationTag() {
            // Falls back from title to text to id
            @NonNull
            @Override
            public String getName() {
                return ObjectUtils.firstNonNull(container.title, ObjectUtils.firstNonNull(container.text, container.id));
            }

            @NonNull
            @Override
            public String getCategory() {
                return category;
            }

            @NonNull
            @Override
            public String getLocation() {
                return location;
            }
        };
    }

    private boolean hasStarted() {
        // The comparison is strict, so a start time exactly equal to now still counts as upcoming.
        return container.startDate.date.getTime() < System.currentTimeMillis();
    }

    private void openUrl(Context context) {
        String url = container.action.value;

        UiHelper.openURL(url, context);
    }
}
