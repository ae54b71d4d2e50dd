/*
 * Declares the builders that ManagerRegistry calls, once per cached service, to create the
 * account-area services. The session and member builders take their dependencies as arguments, so
 * the registry must resolve those dependencies first.
 */
package app.manager;

import app.account.api.FaqService;
import app.account.api.MemberInfoService;
import app.account.api.MelreVoService;
import app.account.api.NewCardsService;
import app.account.api.ProfileService;
import app.account.api.SessionService;
import app.account.api.TransactionHistoryService;
import app.analytics.AdobeAnalytics;
import app.analytics.AnalyticsTracker;
import app.auth.AuthConfig;

public interface ManagerFactory {

    FaqService getFaqsManager();

    MemberInfoService getMemberManager(SessionService sessionService, AnalyticsTracker tracker, AdobeAnalytics analyticsProvider);

    MelreVoService getMelreVoRequestManager();

    NewCardsService getOrderNewCardsManager();

    ProfileService getProfileInformationManager();

    AuthConfig getSessionDaoInfoProvider();

    /**
     * Receives the AuthConfig that the registry has already built or cached.
     */
    SessionService getSessionManager(AuthConfig sessionDaoInfoProvider);

    TransactionHistoryService getTransactionsManager();
}
