/*
 * Builds the nested map payloads for analytics events: page views, link, banner and call-to-action
 * clicks, product impressions, purchases, login and logout, push notifications, and form and
 * receipt flows. Each builder returns a new map, and the caller sends it on. Nearly every builder
 * reads shared state at call time: the last reported page in lastScreen, the identifier stored by
 * setECID, and the collector number from the session manager. A setECID call or a reported page
 * view therefore changes what later events carry. Only getPageViewEventData writes lastScreen and
 * lastPageViewTime, and it drops a repeated view of the same page within ten seconds.
 */
package analytics

import app.manager.ManagerRegistry
import com.adobe.marketing.mobile.edge.identity.AuthenticatedState
import java.util.Locale

/**
 * Page context and the identifier live in the instance fields. Events built by a different
 * instance will not see page views reported through this one. The fields are plain vars with no
 * locking.
 */
class AnalyticsTracker {

    /**
     * Set only by getPageViewEventData after it builds a reported page view. Most other builders
     * copy its pageName into eVar1 and prop1, and the next page view copies it into eVar2 and
     * prop2 as the previous page. While it is null (before the first reported view), those entries
     * get an empty string.
     */
    private var lastScreen: PageInfo? = null

    /**
     * The time of the last page view that was reported.
     */
    private var lastPageViewTime: Long = 0L

    /**
     * Written only by setECID. Until setECID is called it stays null, and every eVar12 and prop12
     * entry built before then holds a null value instead of a string.
     */
    private var ecid: String? = null

    /**
     * With no current member info, the safe call yields null and toString() turns it into the
     * four-letter text "null", not an empty string. The page view puts this text into eVar19 and
     * prop19.
     */
    private fun cashBalanceText(): String {
        return ManagerRegistry.getMemberManager().currentMemberInfo?.cashBalance.toString()
    }

    /**
     * The same null handling as cashBalanceText: no member info gives the text "null". The page
     * view uses this for eVar21 and prop21.
     */
    private fun cashToMileRatioText(): String {
        return ManagerRegistry.getMemberManager().currentMemberInfo?.cashToMileRatio.toString()
    }

    /**
     * The same null handling as cashBalanceText. The page view uses this for eVar20 and prop20.
     */
    private fun dreamBalanceText(): String {
        return ManagerRegistry.getMemberManager().currentMemberInfo?.dreamBalance.toString()
    }

    /**
     * Accordion taps go under event12 with a linkClicks count of 1 per call. The link's name is
     * both the interaction name and eVar37/prop37, and its location goes into eVar38/prop38. Page
     * and collector context are read at call time, so the page shown is whatever page view was
     * reported last.
     */
    fun getAccordionClickEventData(link: LocationTag): Map<String, Any> {
        val data = hashMapOf<String, Any>(
            "eventType" to "mobile.accordionClick",
            "web" to hashMapOf(
                "webInteraction" to hashMapOf(
                    "name" to link.name,
                    "linkClicks" to hashMapOf(
                        "value" to 1
                    )
                )
            ),
            "_experience" to hashMapOf(
                "analytics" to hashMapOf(
                    "event1to100" to hashMapOf(
                        "event12" to hashMapOf(
                            "value" to 1
                        )
                    ),
                    "customDimensions" to hashMapOf(
                        "eVars" to hashMapOf(
                            "eVar1" to (lastScreen?.pageName ?: ""),
                            "eVar12" to ecid,
                            "eVar17" to collectorNumberText(),
                            "eVar37" to link.name,
                            "eVar38" to link.location,
                        ),
                        "props" to hashMapOf(
                            "prop1" to (lastScreen?.pageName ?: ""),
                            "prop12" to ecid,
                            "prop17" to collectorNumberText(),
                            "prop37" to link.name,
                            "prop38" to link.location,
                        )
                    )
                )
            )
        )
        return data
    }

    /**
     * The interaction name is the fixed text "banner-click". The banner's own fields go only into
     * eVar45 to eVar47 (name, location, category). The props map carries just the shared page,
     * identifier and collector values. The event counter is event25.
     */
    fun getBannerClickEventData(link: CategoryLocationTag): Map<String, Any> {
        return hashMapOf(
            "eventType" to "mobile.bannerClick",
            "web" to hashMapOf(
                "webInteraction" to hashMapOf(
                    "name" to "banner-click",
                    "linkClicks" to hashMapOf(
                        "value" to 1
                    )
                )
            ),
            "_experience" to hashMapOf(
                "analytics" to hashMapOf(
                    "event1to100" to hashMapOf(
                        "event25" to hashMapOf(
                            "value" to 1
                        )
                    ),
                    "customDimensions" to hashMapOf(
                        "eVars" to hashMapOf(
                            "eVar1" to (lastScreen?.pageName ?: ""),
                            "eVar12" to ecid,
                            "eVar17" to collectorNumberText(),
                            "eVar45" to link.name,
                            "eVar46" to link.location,
                            "eVar47" to link.category,
                        ),
                        "props" to hashMapOf(
                            "prop1" to (lastScreen?.pageName ?: ""),
                            "prop12" to ecid,
                            "prop17" to collectorNumberText(),
                        )
                    )
                )
            )
        )
    }

    /**
     * Has the same layout as the banner click, but with event24 and the fixed name
     * "banner-impression". linkClicks is still set to 1, so an impression is counted as a click
     * interaction in that field.
     */
    fun getBannerImpressionEventData(banner: CategoryLocationTag): Map<String, Any> {
        return hashMapOf(
            "eventType" to "mobile.bannerImpression",
            "web" to hashMapOf(
                "webInteraction" to hashMapOf(
                    "name" to "banner-impression",
                    "linkClicks" to hashMapOf(
                        "value" to 1
                    )
                )
            ),
            "_experience" to hashMapOf(
                "analytics" to hashMapOf(
                    "event1to100" to hashMapOf(
                        "event24" to hashMapOf(
                            "value" to 1
                        )
                    ),
                    "customDimensions" to hashMapOf(
                        "eVars" to hashMapOf(
                            "eVar1" to (lastScreen?.pageName ?: ""),
                            "eVar12" to ecid,
                            "eVar17" to collectorNumberText(),

                            "eVar45" to banner.name,
                            "eVar46" to banner.location,
                            "eVar47" to banner.category,

                        ),
                        "props" to hashMapOf(
                            "prop1" to (lastScreen?.pageName ?: ""),
                            "prop12" to ecid,
                            "prop17" to collectorNumberText(),
                        )
                    )
                )
            )
        )
    }


    /**
     * Call-to-action taps go under event11. The link's name, href and location fill eVar28 to
     * eVar30 and the matching props. A null href becomes an empty string both there and in
     * web.webInteraction.URL. The type parameter only constrains the attached item, which is added
     * as a product entry when present.
     */
    fun <T: AnalyticsItem> getCTALinkClickEventData(link: ItemLinkTag<T>): Map<String, Any> {

        // This is a MutableMap instead of the hashMapOf result used elsewhere, so that
        // productListItems can be added after construction.
        val data: MutableMap<String, Any> = mutableMapOf(
            "eventType" to "mobile.ctaClick",
            "web" to hashMapOf(
                "webInteraction" to hashMapOf(
                    "name" to link.name,
                    "URL" to link.href.orEmpty(),
                    "linkClicks" to hashMapOf(
                        "value" to 1
                    )
                )
            ),
            "_experience" to hashMapOf(
                "analytics" to hashMapOf(
                    "event1to100" to hashMapOf(
                        "event11" to hashMapOf(
                            "value" to 1
                        )
                    ),
                    "customDimensions" to hashMapOf(
                        "eVars" to hashMapOf(
                            "eVar1" to (lastScreen?.pageName ?: ""),
                            "eVar12" to ecid,
                            "eVar17" to collectorNumberText(),

                            "eVar28" to link.name,
                            "eVar29" to link.href.orEmpty(),
                            "eVar30" to link.location,

                        ),
                        "props" to hashMapOf(
                            "prop1" to (lastScreen?.pageName ?: ""),
                            "prop12" to ecid,
                            "prop17" to collectorNumberText(),

                            "prop28" to link.name,
                            "prop29" to link.href.orEmpty(),
                            "prop30" to link.location,
                        )
                    )
                )
            )
        )

        val cta = link.item

        // With no item on the link, the payload has no productListItems key at all, not an empty
        // list.
        if (cta != null) {
            // The list always holds exactly one entry, from the item's payload with the same false
            // argument that every builder in this class passes.
            data["productListItems"] = arrayListOf(cta.payload(false))
        }

        return data
    }

    /**
     * Deep-link events omit eVar1 and prop1, so they do not depend on lastScreen and can be built
     * before any page view is reported. The link's source, medium, campaign and content go into
     * eVar48 to eVar51, and its type appears only under webInteraction. The event counter is
     * event76.
     */
    fun getDeepLinkEventData(link: CampaignTag): Map<String, Any> {

        val data = hashMapOf(
            "eventType" to "mobile.deepLink",
            "web" to hashMapOf(
                "webInteraction" to hashMapOf(
                    "name" to link.name,
                    "type" to link.type,
                    "linkClicks" to hashMapOf(
                        "value" to 1
                    )
                )
            ),
            "_experience" to hashMapOf(
                "analytics" to hashMapOf(
                    "event1to100" to hashMapOf(
                        "event76" to hashMapOf(
                            "value" to 1
                        )
                    ),
                    "customDimensions" to hashMapOf(
                        "eVars" to hashMapOf(
                            "eVar12" to ecid,
                            "eVar17" to collectorNumberText(),
                            "eVar48" to link.source,
                            "eVar49" to link.medium,
                            "eVar50" to link.campaign,
                            "eVar51" to link.content,
                        ),
                        "props" to hashMapOf(
                            "prop12" to ecid,
                            "prop17" to collectorNumberText(),
                        )
                    )
                )
            )
        )
        return data
    }

    /**
     * Exit-link taps go under event8. The link's name and href go into eVar34/eVar35 and
     * prop34/prop35, and also into webInteraction name and URL. A null href is reported as an
     * empty string.
     */
    fun getExitLinkClickEventData(link: HrefTag): Map<String, Any> {
        return hashMapOf(
            "eventType" to "mobile.exitLinkClick",
            "web" to hashMapOf(
                "webInteraction" to hashMapOf(
                    "name" to link.name,
                    "URL" to link.href.orEmpty(),
                    "linkClicks" to hashMapOf(
                        "value" to 1
                    )
                )
            ),
            "_experience" to hashMapOf(
                "analytics" to hashMapOf(
                    "event1to100" to hashMapOf(
                        "event8" to hashMapOf(
                            "value" to 1
                        )
                    ),
                    "customDimensions" to hashMapOf(
                        "eVars" to hashMapOf(
                            "eVar1" to (lastScreen?.pageName ?: ""),
                            "eVar12" to ecid,
                            "eVar17" to collectorNumberText(),

                            "eVar34" to link.name,
                            "eVar35" to link.href.orEmpty(),
                        ),
                        "props" to hashMapOf(
                            "prop1" to (lastScreen?.pageName ?: ""),
                            "prop12" to ecid,
                            "prop17" to collectorNumberText(),

                            "prop34" to link.name,
                            "prop35" to link.href.orEmpty(),
                        )
                    )
                )
            )
        )
    }

    /**
     * The eventType text is also used as the interaction name. eVar41 is the fixed text "snap
     * inquiry", shared with getInquiryFormStartEvent. The two events differ only in type, name and
     * counter, with event21 here against event19 for the start.
     */
    fun getInquiryFormCompletedEvent(): Map<String, Any> {
        return hashMapOf(
            "eventType" to "mobile.formComplete",
            "web" to hashMapOf(
                "webInteraction" to hashMapOf(
                    "name" to "mobile.formComplete",
                    "linkClicks" to hashMapOf(
                        "value" to 1
                    )
                )
            ),
            "_experience" to hashMapOf(
                "analytics" to hashMapOf(
                    "event1to100" to hashMapOf(
                        "event21" to hashMapOf(
                            "value" to 1
                        )
                    ),
                    "customDimensions" to hashMapOf(
                        "eVars" to hashMapOf(
                            "eVar1" to (lastScreen?.pageName ?: ""),
                            "eVar12" to ecid,
                            "eVar17" to collectorNumberText(),
                            "eVar41" to "snap inquiry"
                        ),
                        "props" to hashMapOf(
                            "prop1" to (lastScreen?.pageName ?: ""),
                            "prop12" to ecid,
                            "prop17" to collectorNumberText(),
                        )
                    )
                )
            )
        )
    }

    /**
     * This is the start counterpart of getInquiryFormCompletedEvent, with event19 and the same
     * fixed eVar41 text.
     */
    fun getInquiryFormStartEvent(): Map<String, Any> {
        return hashMapOf(
            "eventType" to "mobile.formStart",
            "web" to hashMapOf(
                "webInteraction" to hashMapOf(
                    "name" to "mobile.formStart",
                    "linkClicks" to hashMapOf(
                        "value" to 1
                    )
                )
            ),
            "_experience" to hashMapOf(
                "analytics" to hashMapOf(
                    "event1to100" to hashMapOf(
                        "event19" to hashMapOf(
                            "value" to 1
                        )
                    ),
                    "customDimensions" to hashMapOf(
                        "eVars" to hashMapOf(
                            "eVar1" to (lastScreen?.pageName ?: ""),
                            "eVar12" to ecid,
                            "eVar17" to collectorNumberText(),
                            "eVar41" to "snap inquiry"
                        ),
                        "props" to hashMapOf(
                            "prop1" to (lastScreen?.pageName ?: ""),
                            "prop12" to ecid,
                            "prop17" to collectorNumberText(),
                        )
                    )
                )
            )
        )
    }

    /**
     * Uses the same eVar28 to eVar30 and prop28 to prop30 layout as the call-to-action click,
     * filled from the link's name, href (empty when null) and location. It is counted under event7
     * and never attaches a product.
     */
    fun getInternalLinkClickEventData(link: HrefLocationTag): Map<String, Any> {
        return hashMapOf(
            "eventType" to "mobile.internalLinkClick",
            "web" to hashMapOf(
                "webInteraction" to hashMapOf(
                    "name" to link.name,
                    "linkClicks" to hashMapOf(
                        "value" to 1
                    )
                )
            ),
            "_experience" to hashMapOf(
                "analytics" to hashMapOf(
                    "event1to100" to hashMapOf(
                        "event7" to hashMapOf(
                            "value" to 1
                        )
                    ),
                    "customDimensions" to hashMapOf(
                        "eVars" to hashMapOf(
                            "eVar1" to (lastScreen?.pageName ?: ""),
                            "eVar12" to ecid,
                            "eVar17" to collectorNumberText(),

                            "eVar28" to link.name,
                            "eVar29" to link.href.orEmpty(),
                            "eVar30" to link.location,
                        ),
                        "props" to hashMapOf(
                            "prop1" to (lastScreen?.pageName ?: ""),
                            "prop12" to ecid,
                            "prop17" to collectorNumberText(),

                            "prop28" to link.name,
                            "prop29" to link.href.orEmpty(),
                            "prop30" to link.location,
                        )
                    )
                )
            )
        )
    }

    /**
     * The set must not be empty, because first() throws NoSuchElementException on an empty
     * collection. The event1to100 block is taken from whichever element the set yields first, so
     * every impression in the call shares that element's counters. This method reads
     * sentToAnalytics but never changes it.
     */
    fun getItemsImpressionEventData(impressions: Set<AnalyticsItem>): Map<String, Any> {

        // Items already marked sentToAnalytics are skipped. For example, with three impressions
        // and one already sent, the list has two payloads. If all are sent, the list is empty, but
        // the event is still built and still uses first() for its counters.
        val productListItems = impressions.filter { !it.sentToAnalytics }.map { it.payload(false) }

        // Impressions carry no web block. The event type is the plain text "productImpressions",
        // with no "mobile." prefix.
        return hashMapOf(
            "eventType" to "productImpressions",
            "_experience" to hashMapOf(
                "analytics" to hashMapOf(
                    "event1to100" to impressions.first().eventPayload(),
                    "customDimensions" to hashMapOf(
                        "eVars" to hashMapOf(
                            "eVar1" to (lastScreen?.pageName ?: ""),
                            "eVar12" to ecid,
                            "eVar17" to collectorNumberText(),
                        ),
                        "props" to hashMapOf(
                            "prop1" to (lastScreen?.pageName ?: ""),
                            "prop12" to ecid,
                            "prop17" to collectorNumberText(),
                        )
                    )
                )
            ),
            "productListItems" to productListItems
        )
    }

    /**
     * Login events have no web block and no event1to100 counter. They carry only the custom
     * dimensions, with eVar15/prop15 set to the AUTHENTICATED constant of the imported
     * AuthenticatedState. The collector number here is still read from the session manager.
     */
    fun getLoggedInEventData(): Map<String, Any> {

        return hashMapOf(
            "eventType" to "mobile.user.login",
            "_experience" to hashMapOf(
                "analytics" to hashMapOf(
                    "customDimensions" to hashMapOf(
                        "eVars" to hashMapOf(
                            "eVar1" to (lastScreen?.pageName ?: ""),
                            "eVar12" to ecid,
                            "eVar17" to collectorNumberText(),
                            "eVar15" to AuthenticatedState.AUTHENTICATED,
                        ),
                        "props" to hashMapOf(
                            "prop1" to (lastScreen?.pageName ?: ""),
                            "prop12" to ecid,
                            "prop17" to collectorNumberText(),
                            "prop15" to AuthenticatedState.AUTHENTICATED,
                        )
                    )
                )
            )
        )
    }

    /**
     * The collector number comes from the argument, not the session manager. A null argument
     * becomes the text "null" through toString(), not an empty string. Unlike login, this event
     * also adds the member tier in eVar18/prop18, and it marks eVar15/prop15 as LOGGED_OUT.
     */
    fun getLoggedOutEventData(collectorNumber: String?): Map<String, Any> {
        return hashMapOf(
            "eventType" to "mobile.user.logout",
            "_experience" to hashMapOf(
                "analytics" to hashMapOf(
                    "customDimensions" to hashMapOf(
                        "eVars" to hashMapOf(
                            "eVar1" to (lastScreen?.pageName ?: ""),
                            "eVar12" to ecid,
                            "eVar17" to collectorNumber.toString(),
                            "eVar18" to memberTierText(),
                            "eVar15" to AuthenticatedState.LOGGED_OUT,
                        ),
                        "props" to hashMapOf(
                            "prop1" to (lastScreen?.pageName ?: ""),
                            "prop12" to ecid,
                            "prop17" to collectorNumber.toString(),
                            "prop18" to memberTierText(),
                            "prop15" to AuthenticatedState.LOGGED_OUT,
                        )
                    )
                )
            )
        )
    }

    /**
     * This is the completion counterpart of getMelreVoStartEvent. It uses event78, and its
     * webInteraction has only a linkClicks count and no name.
     */
    fun getMelreVoCompleteEvent(): Map<String, Any> {
        return hashMapOf(
            "eventType" to "mobile.melreVoComplete",
            "web" to hashMapOf(
                "webInteraction" to hashMapOf(
                    "linkClicks" to hashMapOf(
                        "value" to 1
                    )
                )
            ),
            "_experience" to hashMapOf(
                "analytics" to hashMapOf(
                    "event1to100" to hashMapOf(
                        "event78" to hashMapOf(
                            "value" to 1
                        )
                    ),
                    "customDimensions" to hashMapOf(
                        "eVars" to hashMapOf(
                            "eVar1" to (lastScreen?.pageName ?: ""),
                            "eVar12" to ecid,
                            "eVar17" to collectorNumberText(),
                        ),
                        "props" to hashMapOf(
                            "prop1" to (lastScreen?.pageName ?: ""),
                            "prop12" to ecid,
                            "prop17" to collectorNumberText(),
                        )
                    )
                )
            )
        )
    }

    /**
     * Uses event77 and has the same layout as the completion event, with no interaction name and
     * no product list.
     */
    fun getMelreVoStartEvent(): Map<String, Any> {
        return hashMapOf(
            "eventType" to "mobile.melreVoStart",
            "web" to hashMapOf(
                "webInteraction" to hashMapOf(
                    "linkClicks" to hashMapOf(
                        "value" to 1
                    )
                )
            ),
            "_experience" to hashMapOf(
                "analytics" to hashMapOf(
                    "event1to100" to hashMapOf(
                        "event77" to hashMapOf(
                            "value" to 1
                        )
                    ),
                    "customDimensions" to hashMapOf(
                        "eVars" to hashMapOf(
                            "eVar1" to (lastScreen?.pageName ?: ""),
                            "eVar12" to ecid,
                            "eVar17" to collectorNumberText(),
                        ),
                        "props" to hashMapOf(
                            "prop1" to (lastScreen?.pageName ?: ""),
                            "prop12" to ecid,
                            "prop17" to collectorNumberText(),
                        )
                    )
                )
            )
        )
    }

    /**
     * The tag's id serves as the interaction name and as eVar98. Its name goes into eVar28/prop28,
     * but the props map has no counterpart to eVar98. The counter is event12, the same one the
     * accordion click uses.
     */
    fun getNotificationClickEventData(link: IdTag): Map<String, Any> {
        return hashMapOf(
            "eventType" to "mobile.notificationListItemClick",
            "web" to hashMapOf(
                "webInteraction" to hashMapOf(
                    "name" to link.id,
                    "linkClicks" to hashMapOf(
                        "value" to 1
                    )
                )
            ),
            "_experience" to hashMapOf(
                "analytics" to hashMapOf(
                    "event1to100" to hashMapOf(
                        "event12" to hashMapOf(
                            "value" to 1
                        )
                    ),
                    "customDimensions" to hashMapOf(
                        "eVars" to hashMapOf(
                            "eVar1" to (lastScreen?.pageName ?: ""),
                            "eVar12" to ecid,
                            "eVar17" to collectorNumberText(),
                            "eVar98" to link.id,
                            "eVar28" to link.name,
                        ),
                        "props" to hashMapOf(
                            "prop1" to (lastScreen?.pageName ?: ""),
                            "prop12" to ecid,
                            "prop17" to collectorNumberText(),
                            "prop28" to link.name,
                        )
                    )
                )
            )
        )
    }

    /**
     * Returns an empty map when the view is dropped as a repeat. Callers must handle that case
     * instead of expecting the usual keys. A reported view updates lastPageViewTime and then
     * lastScreen. The repeat check compares only pageName, so the same name with a different
     * category is still treated as a repeat.
     */
    fun getPageViewEventData(screen: PageInfo, item: AnalyticsItem?): Map<String, Any> {

        // A repeated view of the same page within 10 seconds is not reported
        val time = System.currentTimeMillis()
        if (screen.pageName == lastScreen?.pageName) {
            // Example: a view of "am_app:home" is reported at t=1000. A second one at t=8000 is
            // dropped, because 8000 < 11000. The dropped view does not move lastPageViewTime, so a
            // third view at t=12000 is reported. Any different page resets the comparison at once.
            if (time < (lastPageViewTime + 10000)) {
                return mapOf()
            }
        }
        // Every reported view, of any page, restarts the window.
        lastPageViewTime = time

        // Cumulative section names: "a:b", "a:b:c", ...
        val prevVars = mutableListOf<String>()
        // Holds the running join of segments. The first segment alone is never added to prevVars;
        // only joins of two or more segments are.
        var pageVar = ""

        // Example: "am_app:offers:detail" splits into three segments. pageVar becomes "am_app",
        // then "am_app:offers" (added), then "am_app:offers:detail" (added). So prevVars is
        // ["am_app:offers", "am_app:offers:detail"]. A one-segment name leaves prevVars empty.
        screen.pageName.split(":").forEach {
            // While pageVar is still empty, each segment replaces it instead of being joined.
            // Leading empty segments, as in ":a:b", are therefore skipped and do not produce
            // entries starting with a colon.
            if (pageVar.isNullOrEmpty())
                pageVar = it
            else {
                pageVar = "$pageVar:$it"
                prevVars.add(pageVar)
            }
        }

        // siteSection is the first cumulative name, or empty for a one-segment page. isHomePage is
        // true only for an exact match with "am_app:home", and isErrorPage is always false here.
        val web = hashMapOf(
            "webPageDetails" to hashMapOf(
                "name" to screen.pageName,
                "siteSection" to prevVars.getOrElse(0) { "" },
                "isErrorPage" to false,
                "isHomePage" to (screen.pageName == "am_app:home"),
                "pageViews" to hashMapOf(
                    "value" to 1
                )
            )
        )

        // eVar5 to eVar8 take up to four cumulative names, and any missing one becomes an empty
        // string. eVar2 reads lastScreen while it still holds the previous page. Member balances,
        // tier and the device language are read at this moment, and eVar15 is set to
        // AUTHENTICATED.
        val experience = hashMapOf(
            "analytics" to mutableMapOf(
                "customDimensions" to hashMapOf(
                    "eVars" to hashMapOf(
                        "eVar1" to screen.pageName,
                        "eVar2" to (lastScreen?.pageName ?: ""),
                        "eVar5" to prevVars.getOrElse(0) { "" },
                        "eVar6" to prevVars.getOrElse(1) { "" },
                        "eVar7" to prevVars.getOrElse(2) { "" },
                        "eVar8" to prevVars.getOrElse(3) { "" },
                        "eVar10" to screen.pageCategory,
                        "eVar11" to Locale.getDefault().language,
                        "eVar12" to ecid,
                        "eVar15" to AuthenticatedState.AUTHENTICATED,
                        "eVar17" to collectorNumberText(),
                        "eVar18" to memberTierText(),
                        "eVar19" to cashBalanceText(),
                        "eVar20" to dreamBalanceText(),
                        "eVar21" to cashToMileRatioText(),
                    ),
                    "props" to hashMapOf(
                        "prop1" to screen.pageName,
                        "prop2" to (lastScreen?.pageName ?: ""),
                        "prop5" to prevVars.getOrElse(0) { "" },
                        "prop6" to prevVars.getOrElse(1) { "" },
                        "prop7" to prevVars.getOrElse(2) { "" },
                        "prop8" to prevVars.getOrElse(3) { "" },
                        "prop10" to screen.pageCategory,
                        "prop11" to Locale.getDefault().language,
                        "prop12" to ecid,
                        "prop15" to AuthenticatedState.AUTHENTICATED,
                        "prop17" to collectorNumberText(),
                        "prop18" to memberTierText(),
                        "prop19" to cashBalanceText(),
                        "prop20" to dreamBalanceText(),
                        "prop21" to cashToMileRatioText(),
                    )
                )
            ),
        )
        // Must come after the experience map is built. Moving it earlier would make eVar2/prop2
        // report the current page as the previous one.
        lastScreen = screen

        val data: MutableMap<String, Any> = mutableMapOf(
            "eventType" to "web.webPageDetails.pageViews",
            "web" to web,
            "_experience" to experience
        )


        // With an item, the view also counts one product view under commerce and attaches that
        // item's payload as the only product entry. Without one, neither key is present.
        if (item != null) {

            data["commerce"] = hashMapOf(
                "productViews" to hashMapOf(
                    "value" to 1
                )
            )

            data["productListItems"] = arrayListOf(item.payload(false))

        }


        return data
    }

    /**
     * Purchases put the purchase id into commerce.order and eVar73, and the value from
     * cashMilesValue into event58. The value can be null when the order has no item, or 0 when the
     * conversion fails.
     */
    fun getProductPurchaseEventData(order: PurchaseTag): Map<String, Any> {

        val data: MutableMap<String, Any> = mutableMapOf(
            "eventType" to "commerce.purchases",
            "commerce" to hashMapOf(
                "purchases" to hashMapOf("value" to 1),
                "order" to hashMapOf("purchaseID" to order.purchaseId)
            ),
            "_experience" to hashMapOf(
                "analytics" to hashMapOf(
                    "event1to100" to hashMapOf(
                        "event58" to hashMapOf("value" to cashMilesValue(order))
                    ),
                    "customDimensions" to hashMapOf(
                        "eVars" to hashMapOf(
                            "eVar1" to (lastScreen?.pageName ?: ""),
                            "eVar12" to ecid,
                            "eVar17" to collectorNumberText(),
                            "eVar73" to order.purchaseId,
                        ),
                        "props" to hashMapOf(
                            "prop1" to (lastScreen?.pageName ?: ""),
                            "prop12" to ecid,
                            "prop17" to collectorNumberText(),
                        )
                    )
                )
            )
        )

        // toMutableMap() makes a new map, so adding quantity does not change the map that payload
        // returned. The chain is null when the order has no item.
        val productListItems = order.item?.payload(false)?.toMutableMap()
        productListItems?.put("quantity", order.quantity)

        // Without an item, the purchase is sent with no productListItems key, and event58 holds
        // null.
        if (productListItems != null) {
            data["productListItems"] = arrayListOf(productListItems)
        }

        return data
    }

    /**
     * Returns null when the order has no item or the item's cashMiles is null. Any exception
     * thrown by toInt() is caught and reported as 0. Whole-number conversion follows the rules of
     * cashMiles' own type.
     */
    private fun cashMilesValue(order: PurchaseTag): Int? {
        return try {
            order.item?.cashMiles?.toInt()
        } catch (_: Exception){
            0
        }
    }

    /**
     * The event is not tied to a screen: eVar1/prop1 is the fixed text "am_app:non_page_event"
     * instead of lastScreen. Source and medium are fixed as "ajo" and "notification", with the
     * campaign taken from utm_campaign. A null messageId, ajoJourneyId or utm_campaign stays a
     * null value in the map.
     */
    fun getPushNotificationOpenEventData(
        message: String,
        messageId: String?,
        ajoJourneyId: String?,
        utm_campaign: String?
    ): Map<String, Any> {

        return hashMapOf(
            "eventType" to "mobile.notificationOpen",
            "web" to hashMapOf(
                "webInteraction" to hashMapOf(
                    "name" to "mobile.notificationOpen",
                    "linkClicks" to hashMapOf(
                        "value" to 1
                    )
                )
            ),
            "_experience" to hashMapOf(
                "analytics" to hashMapOf(
                    "customDimensions" to hashMapOf(
                        "eVars" to hashMapOf(
                            "eVar1" to "am_app:non_page_event",
                            "eVar12" to ecid,
                            "eVar17" to collectorNumberText(),
                            "eVar28" to message,
                            "eVar98" to messageId,
                            "eVar175" to ajoJourneyId,
                            "eVar48" to "ajo",
                            "eVar49" to "notification",
                            "eVar50" to utm_campaign
                        ),
                        "props" to hashMapOf(
                            "prop1" to "am_app:non_page_event",
                            "prop12" to ecid,
                            "prop17" to collectorNumberText(),
                            "prop28" to message,
                        )
                    ),
                    "event1to100" to hashMapOf(
                        "event87" to hashMapOf(
                            "value" to 1
                        )
                    )
                )
            )
        )

    }

    /**
     * Has the same layout and arguments as getPushNotificationOpenEventData. Only the eventType,
     * the interaction name and the counter differ, with event89 instead of event87.
     */
    fun getPushOnlyAlertEvent(
        message: String,
        messageId: String?,
        ajoJourneyId: String?,
        utm_campaign: String?
    ): Map<String, Any>{
        return hashMapOf(
            "eventType" to "mobile.notificationReceived",
            "web" to hashMapOf(
                "webInteraction" to hashMapOf(
                    "name" to "mobile.notificationReceived",
                    "linkClicks" to hashMapOf(
                        "value" to 1
                    )
                )
            ),
            "_experience" to hashMapOf(
                "analytics" to hashMapOf(
                    "customDimensions" to hashMapOf(
                        "eVars" to hashMapOf(
                            "eVar1" to "am_app:non_page_event",
                            "eVar12" to ecid,
                            "eVar17" to collectorNumberText(),
                            "eVar28" to message,
                            "eVar98" to messageId,
                            "eVar175" to ajoJourneyId,
                            "eVar48" to "ajo",
                            "eVar49" to "notification",
                            "eVar50" to utm_campaign
                        ),
                        "props" to hashMapOf(
                            "prop1" to "am_app:non_page_event",
                            "prop12" to ecid,
                            "prop17" to collectorNumberText(),
                            "prop28" to message,
                        )
                    ),
                    "event1to100" to hashMapOf(
                        "event89" to hashMapOf(
                            "value" to 1
                        )
                    )
                )
            )
        )
    }

    /**
     * Unlike getItemsImpressionEventData, every item is included without checking sentToAnalytics.
     * An empty list is allowed and gives an empty productListItems.
     */
    fun getSnapReceiptCompleteEvent(items: List<AnalyticsItem>): Map<String, Any> {
        return hashMapOf(
            "eventType" to "mobile.snapReceiptComplete",
            "web" to hashMapOf(
                "webInteraction" to hashMapOf(
                    "linkClicks" to hashMapOf(
                        "value" to 1
                    )
                )
            ),
            "_experience" to hashMapOf(
                "analytics" to hashMapOf(
                    "event1to100" to hashMapOf(
                        "event83" to hashMapOf(
                            "value" to 1
                        )
                    ),
                    "customDimensions" to hashMapOf(
                        "eVars" to hashMapOf(
                            "eVar1" to (lastScreen?.pageName ?: ""),
                            "eVar12" to ecid,
                            "eVar17" to collectorNumberText(),
                        ),
                        "props" to hashMapOf(
                            "prop1" to (lastScreen?.pageName ?: ""),
                            "prop12" to ecid,
                            "prop17" to collectorNumberText(),
                        )
                    )
                )
            ),
            "productListItems" to items.map { it.payload(false) }
        )
    }

    /**
     * The error id and text go only into eVar199 and eVar200. eVar43 is always empty, eVar198 is
     * the fixed text "Type 4", and the props map carries only the shared context. There is no web
     * block.
     */
    fun getSnapReceiptErrorEvent(errorId:String, errorText: String): Map<String, Any> {
        return hashMapOf(
            "eventType" to "mobile.error_shown",
            "_experience" to hashMapOf(
                "analytics" to hashMapOf(
                    "event1to100" to hashMapOf(
                        "event81" to hashMapOf(
                            "value" to 1
                        )
                    ),
                    "customDimensions" to hashMapOf(
                        "eVars" to hashMapOf(
                            "eVar1" to (lastScreen?.pageName ?: ""),
                            "eVar12" to ecid,
                            "eVar17" to collectorNumberText(),
                            "eVar43" to "",
                            "eVar198" to "Type 4",
                            "eVar199" to errorId,
                            "eVar200" to errorText
                        ),
                        "props" to hashMapOf(
                            "prop1" to (lastScreen?.pageName ?: ""),
                            "prop12" to ecid,
                            "prop17" to collectorNumberText(),
                        )
                    )
                )
            )
        )
    }

    /**
     * This is the start counterpart of getSnapReceiptCompleteEvent. It uses event82 and attaches
     * every item's payload without filtering.
     */
    fun getSnapReceiptStartEvent(items: List<AnalyticsItem>): Map<String, Any> {
        return hashMapOf(
            "eventType" to "mobile.snapReceiptStart",
            "web" to hashMapOf(
                "webInteraction" to hashMapOf(
                    "linkClicks" to hashMapOf(
                        "value" to 1
                    )
                )
            ),
            "_experience" to hashMapOf(
                "analytics" to hashMapOf(
                    "event1to100" to hashMapOf(
                        "event82" to hashMapOf(
                            "value" to 1
                        )
                    ),
                    "customDimensions" to hashMapOf(
                        "eVars" to hashMapOf(
                            "eVar1" to (lastScreen?.pageName ?: ""),
                            "eVar12" to ecid,
                            "eVar17" to collectorNumberText(),
                        ),
                        "props" to hashMapOf(
                            "prop1" to (lastScreen?.pageName ?: ""),
                            "prop12" to ecid,
                            "prop17" to collectorNumberText(),

                            )
                    )
                )
            ),
            "productListItems" to items.map { it.payload(false) }
        )
    }

    /**
     * A missing collector number becomes an empty string here. getLoggedOutEventData, which takes
     * the number as an argument, gives "null" instead.
     */
    private fun collectorNumberText():String{
        return ManagerRegistry.getSessionManager().collectorNumber ?: ""
    }

    /**
     * Reads the tier's name through the member manager at call time. Each page view and logout
     * therefore reflects the tier at the moment the map is built.
     */
    private fun memberTierText():String{
        return ManagerRegistry.getMemberManager().memberTier.name ?: ""
    }

    /**
     * Overwrites any earlier value. Maps built before this call keep the identifier they were
     * built with, and only later builders see the new one.
     */
    fun setECID(ecid: String){
        this.ecid = ecid
    }
}
