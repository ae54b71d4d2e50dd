/*
 * Implements ManagerFactory and ClassFactory by building a new repository or config object on each
 * call, so no instance is shared between calls. Only the session and member managers receive the
 * stored Context, and the member manager also takes a session service and both analytics trackers
 * from the caller.
 */
package factory;

import android.content.Context;

import account.repository.FaqRepositoryImpl;
import account.repository.MemberInfoRepositoryImpl;
import account.repository.MelreVoRepositoryImpl;
import account.repository.NewCardsRepositoryImpl;
import account.repository.ProfileRepositoryImpl;
import account.repository.SessionManager;
import account.repository.TransactionHistoryRepositoryImpl;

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

import app.config.AppConfig;

import app.enrollment.ClassFactory;
import app.enrollment2.EnrollmentRepositoryImpl;

import app.manager.ManagerFactory;

import enrollment.EnrollmentGateway;

/**
 * Creates a new manager instance on each call.
 */
public class ManagerFactoryImpl implements ManagerFactory, ClassFactory {

  /**
   * Passed to each SessionManager and MemberInfoRepositoryImpl created here; no other product uses
   * it.
   */
  private final Context context;

  public ManagerFactoryImpl(Context context) {
    this.context = context;
  }

  @Override
  public EnrollmentGateway getEnrollmentInformationManager() {
    return new EnrollmentRepositoryImpl();
  }

  @Override
  public TransactionHistoryService getTransactionsManager() {
    return new TransactionHistoryRepositoryImpl();
  }

  @Override
  public SessionService getSessionManager(AuthConfig authConfig) {
    // Each call returns a new SessionManager built from the AuthConfig the caller supplies.
    return new SessionManager(context, authConfig);
  }

  @Override
  public AuthConfig getSessionDaoInfoProvider() {
    // A new AppConfig serves as the AuthConfig, which can then be passed to getSessionManager.
    return new AppConfig();
  }

  @Override
  public MemberInfoService getMemberManager(SessionService sessionManager, AnalyticsTracker analyticsTracker, AdobeAnalytics adobeAnalytics) {
    // The session service comes from the caller, for example one returned by getSessionManager.
    return new MemberInfoRepositoryImpl(context, sessionManager, analyticsTracker, adobeAnalytics);
  }

  @Override
  public FaqService getFaqsManager() {
    return new FaqRepositoryImpl();
  }

  @Override
  public ProfileService getProfileInformationManager() {
    return new ProfileRepositoryImpl();
  }

  @Override
  public NewCardsService getOrderNewCardsManager() {
    return new NewCardsRepositoryImpl();
  }

  @Override
  public MelreVoService getMelreVoRequestManager() {
    return new MelreVoRepositoryImpl();
  }

}
