package application

import analytics.AnalyticsProvider
import android.app.Application
import app.factory.ApiServiceFactory
import app.enrollment.EnrollmentInformationProvider
import app.home.HomeModule
import app.manager.ManagerRegistry
import app.offers.OffersModule
import app.partners.PartnersManagerProvider
import app.preferences.PreferenceSettingsHolder
import app.preferences.SettingsManagerProvider
import app.preferences2.AccountPrefs
import app.resources.AppResources
import app.settings.PreferenceSettingsManager
import com.google.firebase.FirebaseApp
import factory.ManagerFactoryImpl
import services.AppServices

/**
 * Sets up the app-wide services before any screen runs: Firebase, resources and network
 * (AppResources), the managers (ManagerRegistry), location (AppServices), offers (OffersModule), the home feed (HomeModule), partners (PartnersManagerProvider), analytics and the debug settings.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        AppResources.init(this, ApiServiceFactory(this))
        val factory = ManagerFactoryImpl(this)
        ManagerRegistry.setClassFactory(factory)
        EnrollmentInformationProvider.setClassFactory(factory)
        AppServices.init(this)
        AccountPrefs.init(this)
        OffersModule(this)
        HomeModule()
        PartnersManagerProvider.init(this)
        AnalyticsProvider.init(this)
        PreferenceSettingsHolder.settingsProvider = SettingsManagerProvider { PreferenceSettingsManager(this) }
    }
}
