/*
 * Keeps one lazily built instance of each account service in static fields and creates each one on
 * first request through the current ManagerFactory. setClassFactory must run before any getter
 * misses its cache, and it clears every cached instance so that later requests rebuild from the
 * new factory. Dependencies chain: the member manager pulls in the session manager, which pulls in
 * the AuthConfig. A first call to getMemberManager can therefore create all three.
 */
package app.manager;

import app.account.api.FaqService;
import app.account.api.MemberInfoService;
import app.account.api.MelreVoService;
import app.account.api.NewCardsService;
import app.account.api.ProfileService;
import app.account.api.SessionService;
import app.account.api.TransactionHistoryService;
import analytics.AnalyticsProvider;
import app.auth.AuthConfig;

public class ManagerRegistry {

    /**
     * Set only by setClassFactory; while it is null, any getter whose field is still empty throws
     * NullPointerException.
     */
    private static ManagerFactory factory;
    private static FaqService faqManager;
    private static MemberInfoService memberManager;
    private static MelreVoService melreVoRequestManager;
    private static NewCardsService orderNewCardsManager;
    private static ProfileService profileInformationManager;
    private static SessionService sessionManager;
    private static AuthConfig sessionDaoInfoProvider;
    private static TransactionHistoryService transactionsManager;

    public static FaqService getFaqManager() {
        if (faqManager == null) {
            faqManager = factory.getFaqsManager();
        }
        return faqManager;
    }

    public static MemberInfoService getMemberManager() {
        if (memberManager == null) {
            // Going through getSessionManager makes the member manager share the cached session
            // instance. The two analytics managers are read only when the member manager is first
            // created.
            memberManager = factory.getMemberManager(getSessionManager(), AnalyticsProvider.getAnalyticsManager(), AnalyticsProvider.getAdobeAnalyticsManager());
        }
        return memberManager;
    }

    public static MelreVoService getMelreVoRequestManager() {
        if (melreVoRequestManager == null) {
            melreVoRequestManager = factory.getMelreVoRequestManager();
        }
        return melreVoRequestManager;
    }

    public static NewCardsService getOrderNewCardsManager() {
        if (orderNewCardsManager == null) {
            orderNewCardsManager = factory.getOrderNewCardsManager();
        }
        return orderNewCardsManager;
    }

    public static ProfileService getProfileInformationManager() {
        if (profileInformationManager == null) {
            profileInformationManager = factory.getProfileInformationManager();
        }
        return profileInformationManager;
    }

    public static AuthConfig getSessionDaoInfoProvider() {
        if (sessionDaoInfoProvider == null) {
            sessionDaoInfoProvider = factory.getSessionDaoInfoProvider();
        }
        return sessionDaoInfoProvider;
    }

    public static SessionService getSessionManager() {
        if (sessionManager == null) {
            // Resolving the AuthConfig through its own getter means the session manager and direct
            // callers of getSessionDaoInfoProvider share one config until the next reset.
            sessionManager = factory.getSessionManager(getSessionDaoInfoProvider());
        }
        return sessionManager;
    }

    public static TransactionHistoryService getTransactionsManager() {
        if (transactionsManager == null) {
            transactionsManager = factory.getTransactionsManager();
        }
        return transactionsManager;
    }

    public static void setClassFactory(ManagerFactory classFactory) {
        // References that callers already hold still point at the old factory's objects; only
        // getter calls made after this point see the new factory.
        factory = classFactory;
        // reset all singletons
        sessionManager = null;
        sessionDaoInfoProvider = null;
        memberManager = null;
        transactionsManager = null;
        profileInformationManager = null;
        orderNewCardsManager = null;
        melreVoRequestManager = null;
        faqManager = null;
    }
}
