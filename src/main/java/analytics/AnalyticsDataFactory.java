/*
 * Turns named app events into AnalyticsData records. getAnalyticsDefaultData fills the session,
 * member, device, environment and time fields anew on every call. The private event method adds
 * the type, category and interaction text. screenView, interaction and error are the three shapes
 * that every public builder except getCurrentCollectorGUID and getAnalyticsDefaultData starts
 * from. Each builder then copies its own arguments, such as partner, product, order or user
 * selection, onto that fresh record. Nothing is cached between calls, so each record reflects the
 * login state and clock at the moment it is built.
 */
package analytics;

import android.content.Context;
import android.os.Build;

import com.fendatia.R;
import com.fendatia.modules.account.data.dao.result.MemberInfo;
import com.fendatia.modules.analytics.data.dao.request.AnalyticsData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.account.api.SessionService;
import app.manager.ManagerRegistry;

/**
 * Builds the Firebase/GTM analytics data of each screen view, interaction and error. Every
 * builder starts from the default data (session, tier, environment, language, time), then sets
 * the type, category and interaction of its event and the values it is given.
 */
public class AnalyticsDataFactory {

    /**
     * Used to resolve string resources, read shared preferences and load the app label; the
     * builders use it for nothing else.
     */
    private final Context context;

    public AnalyticsDataFactory(final Context context) {
        this.context = context;
    }

    /**
     * Returns a new object on each call, so a builder can set fields on it without affecting other
     * events.
     */
    public AnalyticsData getAnalyticsDefaultData() {
        AnalyticsData data = new AnalyticsData();
        SessionService session = ManagerRegistry.getSessionManager();
        MemberInfo memberInfo = ManagerRegistry.getMemberManager().getCurrentMemberInfo();
        // Reads the server flavour saved in preferences; when no flavour has been saved the
        // environment is "prod".
        data.environment = context.getSharedPreferences("PREFERENCE_SHARED_PREF", Context.MODE_PRIVATE)
                .getString("SELECTED_SERVER_FLAVOUR", "prod");
        // Comes from a string resource, so it follows whichever localized resources the app
        // resolves, not a value computed here.
        data.language = context.getString(R.string.paramValue_language);
        // The app name is the label the package manager loads for this application, turned into
        // plain text.
        data.appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        data.deviceModel = Build.MODEL;
        // The OS release string with "android-" in front of it.
        data.deviceOS = "android-" + Build.VERSION.RELEASE;
        // Chooses between two login-level resource strings from the session's current logged-in
        // flag.
        data.collectorLogin = context.getString(session.isLoggedIn()
                ? R.string.paramValue_loginLevel_loggedIn : R.string.paramValue_loginLevel_loggedOut);
        // Number and GUID are copied as the session reports them, whether or not the member is
        // logged in.
        data.collectorNumber = session.getCollectorNumber();
        data.collectorGUID = session.getCollectorGUID();
        // The tier is set only when both the member info and its tier are present; otherwise the
        // field keeps whatever AnalyticsData starts with. A tier constant named ABC is sent as
        // "abc".
        if (memberInfo != null && memberInfo.getTier() != null) {
            data.collectorTier = memberInfo.getTier().name().toLowerCase(Locale.CANADA);
        }
        // One Date feeds both fields, so the date and the timestamp cannot fall on different days
        // when a call runs across midnight.
        Date now = new Date();
        data.date = new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA).format(now);
        // The pattern adds milliseconds and a numeric zone offset such as "-0500" in the default
        // time zone. A fixed locale keeps the digits and layout the same on every device, and a
        // fresh formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe.
        data.timestamp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.CANADA).format(now);
        return data;
    }

    /**
     * Reads the GUID straight from the session without building a record, for callers that need
     * only the identifier.
     */
    public String getCurrentCollectorGUID() {
        return ManagerRegistry.getSessionManager().getCollectorGUID();
    }

    /**
     * Common base of all three event shapes: type and category arrive as resource ids and are
     * resolved to text here, while the interaction is passed through as given.
     */
    private AnalyticsData event(final int typeResId, final int categoryResId, final String interaction) {
        AnalyticsData data = getAnalyticsDefaultData();
        data.type = context.getString(typeResId);
        data.category = context.getString(categoryResId);
        data.interaction = interaction;
        return data;
    }

    /** A screen view names its screen in both the interaction and the screen name: "more-screen". */
    private AnalyticsData screenView(final int categoryResId, final String screen) {
        // Copying the interaction keeps the screen name and interaction identical; "edit-address"
        // becomes "edit-address-screen" in both.
        AnalyticsData data = event(R.string.paramValue_type_screenView, categoryResId, screen + "-screen");
        data.screenName = data.interaction;
        return data;
    }

    /**
     * Clicks and other actions share the screen-interaction type; only the category and
     * interaction text tell them apart.
     */
    private AnalyticsData interaction(final int categoryResId, final String interaction) {
        return event(R.string.paramValue_type_screenInteraction, categoryResId, interaction);
    }

    /** The error's name is its type and, unless the caller gives the error text, its message. */
    private AnalyticsData error(final int categoryResId, final String error) {
        // Errors also use the screen-interaction type, and their interaction is the fixed
        // error-message resource text, so the specific error is visible only in errorMessageType
        // and errorMessage.
        AnalyticsData data = event(R.string.paramValue_type_screenInteraction, categoryResId,
                context.getString(R.string.paramValue_interaction_errorMessage));
        data.errorMessageType = error;
        // Builders that receive error text overwrite only this field afterwards, so
        // errorMessageType keeps the event name.
        data.errorMessage = error;
        return data;
    }

    public AnalyticsData getAccountBalancePreferenceErrorData() {
        // With no caller text, both errorMessageType and errorMessage read
        // "account-balance-preference-error".
        return error(R.string.paramValue_category_accountManagement, "account-balance-preference-error");
    }

    public AnalyticsData getAccountBalancePreferenceRetryClickData() {
        return interaction(R.string.paramValue_category_accountManagement, "account-balance-preference-retry-click");
    }

    public AnalyticsData getAccountBalancePreferenceUpdateScreenData() {
        // Produces the interaction and screen name "account-balance-preference-update-screen".
        return screenView(R.string.paramValue_category_accountManagement, "account-balance-preference-update");
    }

    public AnalyticsData getAccountBalancePreferenceUpdateScreenSaveClickData() {
        return interaction(R.string.paramValue_category_accountManagement, "account-balance-preference-update-screen-save-click");
    }

    public AnalyticsData getAccountBalancePreferenceUpdateScreenTooltipClickData() {
        return interaction(R.string.paramValue_category_accountManagement, "account-balance-preference-update-screen-tooltip-click");
    }

    public AnalyticsData getAccountBalancePreferenceUpdateScreenUpdateFailData() {
        // Like every argument-less error, both error fields carry the event name
        // "account-balance-preference-update-screen-update-fail".
        return error(R.string.paramValue_category_accountManagement, "account-balance-preference-update-screen-update-fail");
    }

    public AnalyticsData getAddressErrorData() {
        return error(R.string.paramValue_category_accountManagement, "address-error");
    }

    public AnalyticsData getEditAddressScreenViewData() {
        return screenView(R.string.paramValue_category_accountManagement, "edit-address");
    }

    public AnalyticsData getEducationBalancePrefCashScreenData() {
        return screenView(R.string.paramValue_category_accountManagement, "education-balance-pref-cash");
    }

    public AnalyticsData getEducationBalancePrefDreamScreenData() {
        return screenView(R.string.paramValue_category_accountManagement, "education-balance-pref-dream");
    }

    public AnalyticsData getEnrollEmailVerificationResendEmailClickData() {
        return interaction(R.string.paramValue_category_enrollment, "enroll-email-verification-resend-email-click");
    }

    public AnalyticsData getEnrollGhostLoginContinueClickData() {
        return interaction(R.string.paramValue_category_enrollment, "enroll-ghost-login-continue-click");
    }

    public AnalyticsData getEnrollGhostLoginScreenViewData() {
        // The screen name becomes "enroll-ghost-login-screen".
        return screenView(R.string.paramValue_category_enrollment, "enroll-ghost-login");
    }

    public AnalyticsData getEnrollProfileInformationContinueClickData() {
        return interaction(R.string.paramValue_category_enrollment, "enroll-profile-information-continue-click");
    }

    public AnalyticsData getEnrollProfileInformationScreenViewData() {
        return screenView(R.string.paramValue_category_enrollment, "enroll-profile-information");
    }

    public AnalyticsData getEnrollWaitingEmailVerificationScreenViewData() {
        return screenView(R.string.paramValue_category_enrollment, "enroll-waiting-email-verification");
    }

    public AnalyticsData getErrorLoadRewardsLayoutData() {
        // Reported under the brivaTix category with the event name as both error fields.
        return error(R.string.paramValue_category_brivaTix, "error-load-rewards-layout");
    }

    public AnalyticsData getEulaClickData() {
        return interaction(R.string.paramValue_category_programInfo, "eula-click");
    }

    public AnalyticsData getFaqClickData() {
        return interaction(R.string.paramValue_category_programInfo, "faq-click");
    }

    public AnalyticsData getAllSubCategoryScreenViewData(final String categoryName) {
        // The category name goes into userSelection; the screen name stays
        // "all-sub-category-screen" for every category.
        AnalyticsData data = screenView(R.string.paramValue_category_brivaTix, "all-sub-category");
        data.userSelection = categoryName;
        return data;
    }

    public AnalyticsData getBackToBrivaTixClickData() {
        // Filed under the dranoto category even though the interaction text names brivatix.
        return interaction(R.string.paramValue_category_dranoto, "back-to-brivatix-click");
    }

    public AnalyticsData getCategoryDetailsViewData(final String name) {
        // The viewed category's name is recorded as the user selection next to the screen name
        // "category-details-view-screen".
        AnalyticsData data = screenView(R.string.paramValue_category_brivaTix, "category-details-view");
        data.userSelection = name;
        return data;
    }

    public AnalyticsData getCategoryErrorLoadingFirstPageData(final String name) {
        // An error shape with a selection: the failed category's name is in userSelection, and
        // both error fields hold the event name.
        AnalyticsData data = error(R.string.paramValue_category_brivaTix, "category-error-loading-first-page");
        data.userSelection = name;
        return data;
    }

    public AnalyticsData getCategoryFiltersClickData(final String name) {
        AnalyticsData data = interaction(R.string.paramValue_category_brivaTix, "category-filters-click");
        data.userSelection = name;
        return data;
    }

    public AnalyticsData getCategoryLoadMoreProductsData(final String name) {
        AnalyticsData data = interaction(R.string.paramValue_category_brivaTix, "category-load-more-products");
        data.userSelection = name;
        return data;
    }

    public AnalyticsData getCategorySortByClickData(final String name) {
        AnalyticsData data = interaction(R.string.paramValue_category_brivaTix, "category-sort-by-click");
        data.userSelection = name;
        return data;
    }

    public AnalyticsData getContentContainerClickData(final String type, final String id, final String text, final String screenName) {
        // The screen name comes from the caller and replaces the empty one that the interaction
        // shape leaves.
        AnalyticsData data = interaction(R.string.paramValue_category_home, "content-container-click");
        // The type argument is stored in aemPath, and id and text become the content container
        // fields.
        data.aemPath = type;
        data.contentContainerId = id;
        data.contentContainerMessage = text;
        data.screenName = screenName;
        return data;
    }

    public AnalyticsData getContentContainerImpressionData(final String type, final String id, final String text, final String screenName) {
        // Carries the same four fields as the click builder above; only the interaction text
        // differs, so clicks and impressions on one container can be matched.
        AnalyticsData data = interaction(R.string.paramValue_category_home, "content-container-impression");
        data.aemPath = type;
        data.contentContainerId = id;
        data.contentContainerMessage = text;
        data.screenName = screenName;
        return data;
    }

    public AnalyticsData getDranoToAppleWalletFailedData(final String partnerName, final String dranotoId, final String dranotoType, final Object productId, final String orderId, final Object price) {
        // An error shape, so both error fields hold "dranoto-apple-wallet-failed" and nothing from
        // the caller replaces errorMessage.
        AnalyticsData data = error(R.string.paramValue_category_dranoto, "dranoto-apple-wallet-failed");
        data.partnerName = partnerName;
        data.dranotoID = dranotoId;
        data.dranotoType = dranotoType;
        // String.valueOf turns any object into text: an Integer 42 becomes "42", and a null
        // productId becomes the text "null" rather than a missing value.
        data.productID = String.valueOf(productId);
        data.orderID = orderId;
        // The price argument is recorded as cashValue.
        data.cashValue = String.valueOf(price);
        return data;
    }

    public AnalyticsData getDranoToDetailContinueClickData(final String partnerName, final String dranotoId, final Object productId, final Object quantity, final Object price) {
        AnalyticsData data = interaction(R.string.paramValue_category_dranoto, "dranoto-detail-continue-click");
        data.partnerName = partnerName;
        data.dranotoID = dranotoId;
        data.productID = String.valueOf(productId);
        // Quantity is an Object here too, so 2 is sent as "2" and a null quantity as "null".
        data.quantity = String.valueOf(quantity);
        data.cashValue = String.valueOf(price);
        return data;
    }

    public AnalyticsData getDranoToDetailProductInfoItemClickData(final String tag, final String partnerName, final String dranotoId, final Object productId, final Object price) {
        AnalyticsData data = interaction(R.string.paramValue_category_dranoto, "dranoto-detail-product-info-item-click");
        // The tag argument is reported as the user selection.
        data.userSelection = tag;
        data.partnerName = partnerName;
        data.dranotoID = dranotoId;
        data.productID = String.valueOf(productId);
        data.cashValue = String.valueOf(price);
        return data;
    }

    public AnalyticsData getDranoToDetailScreenViewData(final String dranotoId, final String partnerName) {
        // Records only the dranoto id and the partner name on top of the screen name
        // "dranoto-detail-screen".
        AnalyticsData data = screenView(R.string.paramValue_category_dranoto, "dranoto-detail");
        data.dranotoID = dranotoId;
        data.partnerName = partnerName;
        return data;
    }

    public AnalyticsData getDranoToItemSaveToAndroidPayClickData(final String partnerName, final String dranotoId, final String dranotoType, final Object productId, final String orderId, final Object price) {
        // Takes the same six arguments as the apple-wallet failure builder but produces an
        // interaction rather than an error.
        AnalyticsData data = interaction(R.string.paramValue_category_dranoto, "dranoto-item-save-to-android-pay-click");
        data.partnerName = partnerName;
        data.dranotoID = dranotoId;
        data.dranotoType = dranotoType;
        data.productID = String.valueOf(productId);
        data.orderID = orderId;
        data.cashValue = String.valueOf(price);
        return data;
    }

    public AnalyticsData getDranoToOrderInfoScreenViewData(final String partnerName, final String dranotoId, final String dranotoType, final Object productId, final Object orderId, final Object price) {
        AnalyticsData data = screenView(R.string.paramValue_category_dranoto, "dranoto-order-info");
        data.partnerName = partnerName;
        data.dranotoID = dranotoId;
        data.dranotoType = dranotoType;
        data.productID = String.valueOf(productId);
        // Unlike the sibling order builders, which store a String orderId as given, this one
        // converts an Object, so a null order id arrives as the text "null".
        data.orderID = String.valueOf(orderId);
        data.cashValue = String.valueOf(price);
        return data;
    }

    public AnalyticsData getDranoToOrderItemLinkClickData(final String partnerName, final String dranotoId, final String dranotoType, final Object productId, final String orderId, final Object price) {
        AnalyticsData data = interaction(R.string.paramValue_category_dranoto, "dranoto-order-item-link-click");
        data.partnerName = partnerName;
        data.dranotoID = dranotoId;
        data.dranotoType = dranotoType;
        data.productID = String.valueOf(productId);
        data.orderID = orderId;
        data.cashValue = String.valueOf(price);
        return data;
    }

    public AnalyticsData getDranoToOrderItemScreenViewData(final String partnerName, final String dranotoId, final String dranotoType, final Object productId, final String orderId, final Object price) {
        // Screen-view counterpart of the order-item link click above, with the same partner,
        // dranoto, product, order and price fields.
        AnalyticsData data = screenView(R.string.paramValue_category_dranoto, "dranoto-order-item");
        data.partnerName = partnerName;
        data.dranotoID = dranotoId;
        data.dranotoType = dranotoType;
        data.productID = String.valueOf(productId);
        data.orderID = orderId;
        data.cashValue = String.valueOf(price);
        return data;
    }

    public AnalyticsData getDranoToOrderNowButtonClickData(final String partnerName, final String orderSource, final String productId, final String price, final String quantity) {
        AnalyticsData data = interaction(R.string.paramValue_category_dranoto, "dranoto-order-now-button-click");
        data.partnerName = partnerName;
        // The order source is stored in the location field.
        data.location = orderSource;
        // All five arguments are Strings stored without conversion, so a null argument stays null
        // instead of becoming "null".
        data.productID = productId;
        data.cashValue = price;
        data.quantity = quantity;
        return data;
    }

    public AnalyticsData getDranoToOrderReviewProfileInfoMissingErrorData(final String partnerName, final String orderSource, final String productId, final String price, final String quantity) {
        // The error fields hold the event name, and the order details are copied just as in the
        // order-now click.
        AnalyticsData data = error(R.string.paramValue_category_dranoto, "dranoto-order-review-profile-info-missing-error");
        data.partnerName = partnerName;
        data.location = orderSource;
        data.productID = productId;
        data.cashValue = price;
        data.quantity = quantity;
        return data;
    }

    public AnalyticsData getDranoToOrderReviewProfileLoadErrorData(final String partnerName, final String orderSource, final String productId, final String price, final String quantity) {
        AnalyticsData data = error(R.string.paramValue_category_dranoto, "dranoto-order-review-profile-load-error");
        data.partnerName = partnerName;
        data.location = orderSource;
        data.productID = productId;
        data.cashValue = price;
        data.quantity = quantity;
        return data;
    }

    public AnalyticsData getDranoToOrderReviewScreenViewData(final String partnerName, final String orderSource, final String productId, final String price, final String quantity) {
        // The screen name becomes "dranoto-order-review-screen"; the other fields are the same as
        // for the order-review error events.
        AnalyticsData data = screenView(R.string.paramValue_category_dranoto, "dranoto-order-review");
        data.partnerName = partnerName;
        data.location = orderSource;
        data.productID = productId;
        data.cashValue = price;
        data.quantity = quantity;
        return data;
    }

    public AnalyticsData getDranoToOrderReviewTermClickData(final String partnerName, final String orderSource, final String productId, final String price, final String quantity) {
        AnalyticsData data = interaction(R.string.paramValue_category_dranoto, "dranoto-order-review-term-click");
        data.partnerName = partnerName;
        data.location = orderSource;
        data.productID = productId;
        data.cashValue = price;
        data.quantity = quantity;
        return data;
    }

    public AnalyticsData getDranoToOrderSubmitErrorData(final String partnerName, final String orderSource, final String productId, final String price, final String quantity) {
        // Has the same fields as the other order errors; only the event name that fills both error
        // fields changes.
        AnalyticsData data = error(R.string.paramValue_category_dranoto, "dranoto-order-submit-error");
        data.partnerName = partnerName;
        data.location = orderSource;
        data.productID = productId;
        data.cashValue = price;
        data.quantity = quantity;
        return data;
    }

    public AnalyticsData getEmptyOfferPartnerDetailViewData(final String partnerId, final String partnerName, final String partnerCode, final String source) {
        // The source argument is recorded as the offer context, beside the partner id, name and
        // code.
        AnalyticsData data = screenView(R.string.paramValue_category_partners, "empty-offer-partner-detail-view");
        data.partnerID = partnerId;
        data.partnerName = partnerName;
        data.partnerCode = partnerCode;
        data.offerContext = source;
        return data;
    }

    public AnalyticsData getEnrollDoneGetStartedClickData() {
        return interaction(R.string.paramValue_category_enrollment, "enroll-done-get-started-click");
    }

    public AnalyticsData getEnrollDoneScreenViewData() {
        return screenView(R.string.paramValue_category_enrollment, "enroll-done");
    }

    public AnalyticsData getEnrollDoneSubmitLoadingErrorData(final String error) {
        // Starts with both error fields set to the event name, then replaces errorMessage with the
        // caller's text; a null argument leaves errorMessage null while errorMessageType keeps the
        // name.
        AnalyticsData data = error(R.string.paramValue_category_enrollment, "enroll-done-submit-loading-error");
        data.errorMessage = error;
        return data;
    }

    public AnalyticsData getEnrollEmailVerificationErrorData(final String error) {
        // Follows the same pattern: the event name stays in errorMessageType and the caller's text
        // goes into errorMessage.
        AnalyticsData data = error(R.string.paramValue_category_enrollment, "enroll-email-verification-error");
        data.errorMessage = error;
        return data;
    }

    public AnalyticsData getEnrollGhostLoginSubmitErrorData(final String error) {
        AnalyticsData data = error(R.string.paramValue_category_enrollment, "enroll-ghost-login-submit-error");
        data.errorMessage = error;
        return data;
    }

    public AnalyticsData getEnrollLandingNoClickData() {
        return interaction(R.string.paramValue_category_enrollment, "enroll-landing-no-click");
    }

    public AnalyticsData getEnrollLandingScreenViewData() {
        return screenView(R.string.paramValue_category_enrollment, "enroll-landing");
    }

    public AnalyticsData getEnrollLandingYesClickData() {
        return interaction(R.string.paramValue_category_enrollment, "enroll-landing-yes-click");
    }

    public AnalyticsData getEnrollPinSetupFinishClickData() {
        return interaction(R.string.paramValue_category_enrollment, "enroll-pin-setup-finish-click");
    }

    public AnalyticsData getEnrollPinSetupScreenViewData() {
        return screenView(R.string.paramValue_category_enrollment, "enroll-pin-setup");
    }

    public AnalyticsData getEnrollPinSetupSubmitErrorData(final String error) {
        AnalyticsData data = error(R.string.paramValue_category_enrollment, "enroll-pin-setup-submit-error");
        data.errorMessage = error;
        return data;
    }

    public AnalyticsData getEnrollProfileInformationSubmitErrorData(final String error) {
        // The caller's error text replaces the event name in errorMessage only.
        AnalyticsData data = error(R.string.paramValue_category_enrollment, "enroll-profile-information-submit-error");
        data.errorMessage = error;
        return data;
    }

    public AnalyticsData getEnrollResendEmailErrorData(final String error) {
        AnalyticsData data = error(R.string.paramValue_category_enrollment, "enroll-resend-email-error");
        data.errorMessage = error;
        return data;
    }

    public AnalyticsData getErrorCategoryLoadingMoreData(final String name) {
        // Here the selection, not the error text, carries the caller's value, and the error fields
        // keep the event name.
        AnalyticsData data = error(R.string.paramValue_category_brivaTix, "error-category-loading-more");
        data.userSelection = name;
        return data;
    }

    public AnalyticsData getErrorSubCategoryLoadingMoreData(final String name) {
        AnalyticsData data = error(R.string.paramValue_category_brivaTix, "error-sub-category-loading-more");
        data.userSelection = name;
        return data;
    }

    public AnalyticsData getFilterOptionApplyClickData(final String selection) {
        // The applied filter selection is passed through as text, exactly as the caller built it.
        AnalyticsData data = interaction(R.string.paramValue_category_brivaTix, "filter-option-apply-click");
        data.userSelection = selection;
        return data;
    }

    public AnalyticsData getFilterOptionClearClickData() {
        return interaction(R.string.paramValue_category_brivaTix, "filter-option-clear-click");
    }

    public AnalyticsData getFilterOptionCloseClickData() {
        return interaction(R.string.paramValue_category_brivaTix, "filter-option-close-click");
    }

    public AnalyticsData getFilterOptionScreenViewData() {
        return screenView(R.string.paramValue_category_brivaTix, "filter-option");
    }

    public AnalyticsData getFiltersApplyClickData(final String selection) {
        AnalyticsData data = interaction(R.string.paramValue_category_brivaTix, "filters-apply-click");
        data.userSelection = selection;
        return data;
    }

    public AnalyticsData getFiltersCategoryClickData(final String filterCategoryName) {
        // The name of the filter category that was tapped is recorded as the user selection.
        AnalyticsData data = interaction(R.string.paramValue_category_brivaTix, "filters-category-click");
        data.userSelection = filterCategoryName;
        return data;
    }

    public AnalyticsData getFiltersClearAllClickData() {
        return interaction(R.string.paramValue_category_brivaTix, "filters-clear-all-click");
    }

    public AnalyticsData getFiltersCloseClickData() {
        return interaction(R.string.paramValue_category_brivaTix, "filters-close-click");
    }

    public AnalyticsData getFiltersScreenViewData() {
        return screenView(R.string.paramValue_category_brivaTix, "filters");
    }

    public AnalyticsData getLandingCarouselJoinNowClicked(final String screenName) {
        // Carousel events take the screen name from the caller, presumably the carousel page
        // shown; the interaction text alone does not say which page it was.
        AnalyticsData data = interaction(R.string.paramValue_category_onboarding, "landing-carousel-join-now-clicked");
        data.screenName = screenName;
        return data;
    }

    public AnalyticsData getLandingCarouselNextClicked(final String screenName) {
        AnalyticsData data = interaction(R.string.paramValue_category_onboarding, "landing-carousel-next-clicked");
        data.screenName = screenName;
        return data;
    }

    public AnalyticsData getLandingCarouselSignInClicked(final String screenName) {
        AnalyticsData data = interaction(R.string.paramValue_category_onboarding, "landing-carousel-sign-in-clicked");
        data.screenName = screenName;
        return data;
    }

    public AnalyticsData getLandingCarouselSkipClicked(final String screenName) {
        AnalyticsData data = interaction(R.string.paramValue_category_onboarding, "landing-carousel-skip-clicked");
        data.screenName = screenName;
        return data;
    }

    public AnalyticsData getMelreVoAmountEntered(final Object amount) {
        AnalyticsData data = interaction(R.string.paramValue_category_melreVo, "melrevo-amount-entered");
        // The amount is converted with String.valueOf, so 12.5 is sent as "12.5".
        data.value = String.valueOf(amount);
        return data;
    }

    public AnalyticsData getMelreVoAmountSubmitted(final Object amount, final String dateOfPurchase, final String partnerName, final boolean isPromotion, final String promotionDetails) {
        AnalyticsData data = interaction(R.string.paramValue_category_melreVo, "melrevo-amount-submitted");
        data.value = String.valueOf(amount);
        data.dateOfPurchase = dateOfPurchase;
        data.partnerName = partnerName;
        // The flag is sent as the text "true" or "false", while the purchase date and promotion
        // details pass through unchanged.
        data.isPromotion = String.valueOf(isPromotion);
        data.promotionDetails = promotionDetails;
        return data;
    }

    public AnalyticsData getMelreVoSubmitInquiryClick() {
        return interaction(R.string.paramValue_category_melreVo, "melrevo-submit-inquiry-click");
    }

    public AnalyticsData getMoreScreenViewData() {
        return screenView(R.string.paramValue_category_programInfo, "more");
    }

    public AnalyticsData getNotificationIconClickData(final String screenName) {
        AnalyticsData data = interaction(R.string.paramValue_category_home, "notification-icon-click");
        data.screenName = screenName;
        return data;
    }

    public AnalyticsData getOffersFilterApplyData(final String partnerName, final String selection) {
        // Partner name and the chosen option are recorded together, so a filter applied on one
        // partner's offers can be told apart from the same filter on another's.
        AnalyticsData data = interaction(R.string.paramValue_category_offers, "offers-filter-apply");
        data.partnerName = partnerName;
        data.userSelection = selection;
        return data;
    }

    public AnalyticsData getOffersFilterClearData(final String partnerName) {
        AnalyticsData data = interaction(R.string.paramValue_category_offers, "offers-filter-clear");
        data.partnerName = partnerName;
        return data;
    }

    public AnalyticsData getOffersFilterScreenViewData(final String partnerName) {
        // The screen name becomes "offers-filter-screen", and the partner name says whose offers
        // were being filtered.
        AnalyticsData data = screenView(R.string.paramValue_category_offers, "offers-filter");
        data.partnerName = partnerName;
        return data;
    }

    public AnalyticsData getOffersSortByApplyData(final String partnerName, final String selection) {
        AnalyticsData data = interaction(R.string.paramValue_category_offers, "offers-sort-by-apply");
        data.partnerName = partnerName;
        data.userSelection = selection;
        return data;
    }

    public AnalyticsData getOffersSortByScreenViewData(final String partnerName) {
        AnalyticsData data = screenView(R.string.paramValue_category_offers, "offers-sort-by");
        data.partnerName = partnerName;
        return data;
    }

    public AnalyticsData getOrderAdditionalCardsClickData(final String screenName) {
        // The caller passes the screen the click came from, since the interaction text is the same
        // on every screen.
        AnalyticsData data = interaction(R.string.paramValue_category_accountManagement, "order-additional-cards-click");
        data.screenName = screenName;
        return data;
    }

    public AnalyticsData getOrderCardsContactUsScreenViewData() {
        return screenView(R.string.paramValue_category_accountManagement, "order-cards-contact-us");
    }

    public AnalyticsData getPartnerDetailDeeplinkScreenViewData(final String partnerId, final String partnerName, final String partnerCode, final String source) {
        // Uses the same partner fields and offer context as the empty-offer detail view but under
        // a different screen name.
        AnalyticsData data = screenView(R.string.paramValue_category_partners, "partner-detail-deeplink");
        data.partnerID = partnerId;
        data.partnerName = partnerName;
        data.partnerCode = partnerCode;
        data.offerContext = source;
        return data;
    }

    public AnalyticsData getPartnerDetailErrorData(final String error) {
        // The partner detail error keeps the event name in errorMessageType and the caller's text
        // in errorMessage.
        AnalyticsData data = error(R.string.paramValue_category_partners, "partner-detail-error");
        data.errorMessage = error;
        return data;
    }

    public AnalyticsData getPartnersTermsConditionScreenViewData(final String partnerId, final String partnerName) {
        AnalyticsData data = screenView(R.string.paramValue_category_partners, "partners-terms-condition");
        data.partnerID = partnerId;
        data.partnerName = partnerName;
        return data;
    }

    public AnalyticsData getProductsDetailsScreenViewData(final Object productId) {
        // A null product id is recorded as the text "null".
        AnalyticsData data = screenView(R.string.paramValue_category_brivaTix, "products-details");
        data.productID = String.valueOf(productId);
        return data;
    }

    public AnalyticsData getProfileAddressOptionsErrorData() {
        return error(R.string.paramValue_category_accountManagement, "profile-address-options-error");
    }

    public AnalyticsData getProfileAddressOptionsScreenViewData() {
        return screenView(R.string.paramValue_category_accountManagement, "profile-address-options");
    }

    public AnalyticsData getProfileAddressSearchErrorData() {
        return error(R.string.paramValue_category_accountManagement, "profile-address-search-error");
    }

    public AnalyticsData getProfileEditPreferredContactLanguageErrorOnSaveData() {
        return error(R.string.paramValue_category_accountManagement, "profile-edit-preferred-contact-language-error-on-save");
    }

    public AnalyticsData getProfileEditPreferredContactLanguageSaveClickData() {
        return interaction(R.string.paramValue_category_accountManagement, "profile-edit-preferred-contact-language-save-click");
    }

    public AnalyticsData getProfileEditPreferredContactLanguageScreenViewData() {
        return screenView(R.string.paramValue_category_accountManagement, "profile-edit-preferred-contact-language");
    }

    public AnalyticsData getProfileEmptyAddressResultViewData() {
        // Because screenView appends "-screen", the name becomes
        // "profile-empty-address-result-view-screen".
        return screenView(R.string.paramValue_category_accountManagement, "profile-empty-address-result-view");
    }

    public AnalyticsData getProfileInfoClickData() {
        return interaction(R.string.paramValue_category_programInfo, "profile-info-click");
    }

    public AnalyticsData getProfileInformationUpdateLanguageData(final String language) {
        AnalyticsData data = interaction(R.string.paramValue_category_accountManagement, "profile-information-update-language");
        // The chosen language is recorded as the user selection, not in the language field, which
        // the defaults fill from resources.
        data.userSelection = language;
        return data;
    }

    public AnalyticsData getProfileSearchAddressScreenViewData() {
        return screenView(R.string.paramValue_category_accountManagement, "profile-search-address");
    }

    public AnalyticsData getReadDescriptionClickData(final Object productId) {
        AnalyticsData data = interaction(R.string.paramValue_category_brivaTix, "read-description-click");
        data.productID = String.valueOf(productId);
        return data;
    }

    public AnalyticsData getRedeemOnWebsiteClickData(final Object productId) {
        AnalyticsData data = interaction(R.string.paramValue_category_brivaTix, "redeem-on-website-click");
        data.productID = String.valueOf(productId);
        return data;
    }

    public AnalyticsData getReportMelreVoClickData() {
        return interaction(R.string.paramValue_category_programInfo, "report-melrevo-click");
    }

    public AnalyticsData getSeeAllSubCategoriesClickData(final String categoryName) {
        AnalyticsData data = interaction(R.string.paramValue_category_brivaTix, "see-all-sub-categories-click");
        data.userSelection = categoryName;
        return data;
    }

    public AnalyticsData getSignOutClickData() {
        return interaction(R.string.paramValue_category_programInfo, "sign-out-click");
    }

    public AnalyticsData getSingleOfferErrorData(final String notificationId) {
        // The notification id is stored in its own field; errorMessage keeps the event name
        // because no error text is passed.
        AnalyticsData data = error(R.string.paramValue_category_offers, "single-offer-error");
        data.notificationID = notificationId;
        return data;
    }

    public AnalyticsData getSortByScreenViewData() {
        return screenView(R.string.paramValue_category_brivaTix, "sort-by");
    }

    public AnalyticsData getSpecificationsClickData(final Object productId) {
        AnalyticsData data = interaction(R.string.paramValue_category_brivaTix, "specifications-click");
        data.productID = String.valueOf(productId);
        return data;
    }

    public AnalyticsData getSubCategoryClickData(final Object subCategory, final String analyticsContext, final Object position) {
        AnalyticsData data = interaction(R.string.paramValue_category_brivaTix, "sub-category-click");
        // Both the sub-category and its position are converted with String.valueOf, so position 3
        // arrives as "3"; analyticsContext is stored as the offer context.
        data.userSelection = String.valueOf(subCategory);
        data.offerContext = analyticsContext;
        data.offerPosition = String.valueOf(position);
        return data;
    }

    public AnalyticsData getSubCategoryDetailsScreenViewData(final String name) {
        AnalyticsData data = screenView(R.string.paramValue_category_brivaTix, "sub-category-details");
        data.userSelection = name;
        return data;
    }

    public AnalyticsData getSubCategoryErrorLoadingFirstPageData(final String name) {
        // The sub-category name is in userSelection, and both error fields hold
        // "sub-category-error-loading-first-page".
        AnalyticsData data = error(R.string.paramValue_category_brivaTix, "sub-category-error-loading-first-page");
        data.userSelection = name;
        return data;
    }

    public AnalyticsData getSubCategoryFiltersClickData(final String name) {
        AnalyticsData data = interaction(R.string.paramValue_category_brivaTix, "sub-category-filters-click");
        data.userSelection = name;
        return data;
    }

    public AnalyticsData getSubCategoryLoadMoreProductsData(final String name) {
        AnalyticsData data = interaction(R.string.paramValue_category_brivaTix, "sub-category-load-more-products");
        data.userSelection = name;
        return data;
    }

    public AnalyticsData getSubCategorySortByClickData(final String name) {
        AnalyticsData data = interaction(R.string.paramValue_category_brivaTix, "sub-category-sort-by-click");
        data.userSelection = name;
        return data;
    }

    public AnalyticsData getTermsAndCondClickData(final Object productId) {
        AnalyticsData data = interaction(R.string.paramValue_category_brivaTix, "terms-and-cond-click");
        data.productID = String.valueOf(productId);
        return data;
    }

    public AnalyticsData getTierQualifierClickData(final Object productId) {
        // Carries only the product id, converted to text, besides the default fields.
        AnalyticsData data = interaction(R.string.paramValue_category_brivaTix, "tier-qualifier-click");
        data.productID = String.valueOf(productId);
        return data;
    }

    public AnalyticsData getViewMyDranotoClickData() {
        return interaction(R.string.paramValue_category_dranoto, "view-my-dranoto-click");
    }

    public AnalyticsData getJoinNowClickData() {
        // Login-category events such as this one are built the same way as the others; only the
        // category resource differs.
        return interaction(R.string.paramValue_category_login, "join-now-click");
    }

    public AnalyticsData getLicenseAgreementsClickData() {
        return interaction(R.string.paramValue_category_programInfo, "license-agreements-click");
    }

    public AnalyticsData getLoginScreenClosedData() {
        return interaction(R.string.paramValue_category_login, "login-screen-closed");
    }

    public AnalyticsData getLoginScreenViewData() {
        // Produces the screen name "login-screen".
        return screenView(R.string.paramValue_category_login, "login");
    }

    public AnalyticsData getMelreVoAmountEnterContinueClicked() {
        return interaction(R.string.paramValue_category_melreVo, "melrevo-amount-enter-continue-clicked");
    }

    public AnalyticsData getMelreVoAmountEnterScreenLoad() {
        return screenView(R.string.paramValue_category_melreVo, "melrevo-amount-enter");
    }

    public AnalyticsData getMelreVoEmailVerifiedWarningDismiss() {
        return interaction(R.string.paramValue_category_melreVo, "melrevo-email-verified-warning-dismiss");
    }

    public AnalyticsData getMelreVoEmailVerifiedWarningDisplayed() {
        // A warning being shown is recorded as a screen view, giving
        // "melrevo-email-verified-warning-displayed-screen".
        return screenView(R.string.paramValue_category_melreVo, "melrevo-email-verified-warning-displayed");
    }

    public AnalyticsData getMelreVoErrorScreenCancelClicked() {
        return interaction(R.string.paramValue_category_melreVo, "melrevo-error-screen-cancel-clicked");
    }

    public AnalyticsData getMelreVoErrorScreenLoad() {
        // The error screen is recorded as a screen view, not through the error shape, so its error
        // fields stay unset.
        return screenView(R.string.paramValue_category_melreVo, "melrevo-error");
    }

    public AnalyticsData getMelreVoErrorScreenRetryClicked() {
        return interaction(R.string.paramValue_category_melreVo, "melrevo-error-screen-retry-clicked");
    }

    public AnalyticsData getMelreVoLandingScreenGetStartedClicked() {
        return interaction(R.string.paramValue_category_melreVo, "melrevo-landing-screen-get-started-clicked");
    }

    public AnalyticsData getMelreVoLandingScreenLoad() {
        return screenView(R.string.paramValue_category_melreVo, "melrevo-landing");
    }

    public AnalyticsData getMelreVoSubmitScreenLoad() {
        return screenView(R.string.paramValue_category_melreVo, "melrevo-submit");
    }

    public AnalyticsData getMelreVoSuccessScreenDoneClicked() {
        return interaction(R.string.paramValue_category_melreVo, "melrevo-success-screen-done-clicked");
    }

    public AnalyticsData getMelreVoSuccessScreenLoad() {
        return screenView(R.string.paramValue_category_melreVo, "melrevo-success");
    }

    public AnalyticsData getMelreVoWidgetClick() {
        return interaction(R.string.paramValue_category_melreVo, "melrevo-widget-click");
    }

    public AnalyticsData getOnEventsClickData() {
        return interaction(R.string.paramValue_category_brivaTix, "on-events-click");
    }

    public AnalyticsData getOnTravelClickData() {
        return interaction(R.string.paramValue_category_brivaTix, "on-travel-click");
    }

    public AnalyticsData getOrderCardsScreenViewData() {
        return screenView(R.string.paramValue_category_accountManagement, "order-cards");
    }

    public AnalyticsData getOrderCardsSubmitErrorData() {
        // An argument-less error: both error fields read "order-cards-submit-error".
        return error(R.string.paramValue_category_accountManagement, "order-cards-submit-error");
    }

    public AnalyticsData getOrderCardsSubmitOneData() {
        return interaction(R.string.paramValue_category_accountManagement, "order-cards-submit-one");
    }

    public AnalyticsData getOrderCardsVerifyAddressScreenViewData() {
        return screenView(R.string.paramValue_category_accountManagement, "order-cards-verify-address");
    }

    public AnalyticsData getOrderLostCardsClickData() {
        return interaction(R.string.paramValue_category_accountManagement, "order-lost-cards-click");
    }

    public AnalyticsData getPrivacyPolicyClickData() {
        return interaction(R.string.paramValue_category_programInfo, "privacy-policy-click");
    }

    public AnalyticsData getProfileAddressSelectData() {
        return interaction(R.string.paramValue_category_accountManagement, "profile-address-select");
    }

    public AnalyticsData getProfileAddressSelectMultipleData() {
        return interaction(R.string.paramValue_category_accountManagement, "profile-address-select-multiple");
    }

    public AnalyticsData getProfileInformationContactClickData() {
        return interaction(R.string.paramValue_category_accountManagement, "profile-information-contact-click");
    }

    public AnalyticsData getProfileInformationEditAddressData() {
        return interaction(R.string.paramValue_category_accountManagement, "profile-information-edit-address");
    }

    public AnalyticsData getProfileInformationEmailClickData() {
        return interaction(R.string.paramValue_category_accountManagement, "profile-information-email-click");
    }

    public AnalyticsData getProfileInformationEmailErrorOnSaveData() {
        // The save failure on the e-mail form is reported with the event name in both error fields
        // and no server text.
        return error(R.string.paramValue_category_accountManagement, "profile-information-email-error-on-save");
    }

    public AnalyticsData getProfileInformationEmailSaveClickData() {
        return interaction(R.string.paramValue_category_accountManagement, "profile-information-email-save-click");
    }

    public AnalyticsData getProfileInformationMelvaVikClickData() {
        return interaction(R.string.paramValue_category_accountManagement, "profile-information-melvavik-click");
    }

    public AnalyticsData getProfileInformationPhonesEditScreenViewData() {
        // The screen name becomes "profile-information-phones-edit-screen".
        return screenView(R.string.paramValue_category_accountManagement, "profile-information-phones-edit");
    }

    public AnalyticsData getProfileInformationPhonesErrorOnSaveData() {
        return error(R.string.paramValue_category_accountManagement, "profile-information-phones-error-on-save");
    }

    public AnalyticsData getProfileInformationPhonesSaveClickData() {
        return interaction(R.string.paramValue_category_accountManagement, "profile-information-phones-save-click");
    }

    public AnalyticsData getProfileInformationScreenViewData() {
        return screenView(R.string.paramValue_category_accountManagement, "profile-information");
    }

    public AnalyticsData getProfileInformationUpdateLanguageErrorData() {
        return error(R.string.paramValue_category_accountManagement, "profile-information-update-language-error");
    }

    public AnalyticsData getProfilePersonalEditSaveClickData() {
        return interaction(R.string.paramValue_category_accountManagement, "profile-personal-edit-save-click");
    }

    public AnalyticsData getProfilePersonalEditScreenData() {
        return screenView(R.string.paramValue_category_accountManagement, "profile-personal-edit");
    }

    public AnalyticsData getProfilePersonalInfoClickData() {
        return interaction(R.string.paramValue_category_accountManagement, "profile-personal-info-click");
    }

    public AnalyticsData getProfilePersonalSaveErrorData() {
        // Has no caller text, so both error fields read "profile-personal-save-error".
        return error(R.string.paramValue_category_accountManagement, "profile-personal-save-error");
    }

    public AnalyticsData getSaveAddressClickData() {
        return interaction(R.string.paramValue_category_accountManagement, "save-address-click");
    }

    public AnalyticsData getSignInForgotPinClickData() {
        return interaction(R.string.paramValue_category_login, "sign-in-forgot-pin-click");
    }

    public AnalyticsData getTermsAndConditionsClickData() {
        return interaction(R.string.paramValue_category_programInfo, "terms-and-conditions-click");
    }

    public AnalyticsData getViewAllProductsClickedData() {
        // The last builder follows the same interaction pattern with no fields beyond the
        // defaults.
        return interaction(R.string.paramValue_category_brivaTix, "view-all-products-clicked");
    }
}
