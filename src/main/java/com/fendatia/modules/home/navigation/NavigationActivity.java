/*
 * Hosts the main navigation screen: it sets up a Flutter engine for the offers route, then lets
 * the base activity create the navigation fragment from the launch extras. On create it records a
 * balance-widget tap when the launch intent asks for one, subscribes to consent changes so SDK
 * state is re-applied, and starts Qualtrics only when functional consent is given. On resume it
 * sends a pending geofence permission tag once and opens the flip-screen card in landscape. The
 * consent subscription lives until onDestroy disposes it.
 */
package com.fendatia.modules.home.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.flutter.FlutterHostActivity;
import app.ui.base.BaseSimpleActivity;

import com.fendatia.R;
import com.fendatia.modules.account.flipscreen.FlipScreenCardActivity;
import com.fendatia.modules.analytics.data.dao.request.AnalyticsData;
import com.qualtrics.digital.Qualtrics;
import com.qualtrics.digital.QualtricsLogLevel;

import io.reactivex.disposables.CompositeDisposable;

import analytics.AnalyticsProvider;

import services.AppServices;

import app.location.LocationManager;

import kotlin.Unit;

import app.consent2.ConsentManager;

public class NavigationActivity extends BaseSimpleActivity {

    private LocationManager        locationManager;
    private CompositeDisposable     consentDisposables;

    /**
     * When true, the next onResume sends the geofence permission tag and then clears this flag, so
     * each time it is set produces exactly one tag.
     */
    private boolean geoFenceTagPending;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, NavigationActivity.class);
    }

    /**
     * Wraps the fragment parameter in a bundle stored under "extra_bundle", so the fragment can
     * later be built from it.
     */
    public static Intent getStartIntent(Context context, String fragmentParam) {
        Intent intent = new Intent(context, NavigationActivity.class);
        intent.putExtra("extra_bundle", NavigationFragment.Companion.createFragmentParams(fragmentParam));
        return intent;
    }

    /**
     * Reports the geofence permission outcome under the global category: accept if the location
     * manager currently allows location, decline otherwise.
     */
    private void fireGeoFenceAnalytics () {
        AnalyticsData analyticsData = AnalyticsProvider.getAnalyticsManager().getAnalyticsDefaultData();
        analyticsData.type = getString(R.string.paramValue_type_geoFencePermissionSettings);
        analyticsData.category = getString(R.string.paramValue_category_global);
        if (this.locationManager.areWeAllowedForLocation()) {
            analyticsData.interaction = getString(R.string.paramValue_interaction_geoFenceAccept);
        }
        else {
            analyticsData.interaction = getString(R.string.paramValue_interaction_geoFenceDecline);
        }
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(analyticsData);
    }

    @Override
    protected Fragment getFragment(Bundle extras) {
        return NavigationFragment.Companion.newInstance(extras);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The Flutter engine for the offers route is initialised and its method call handler
        // registered before super.onCreate runs.
        FlutterHostActivity.Companion.initialiseFlutterEngine(this, "/offers", "am_flutter_offers_tab_engine", "com.fendatia.flutter.channel.native_integration", null);
        FlutterHostActivity.Companion.registerMethodCallHandler(this);

        super.onCreate(savedInstanceState);

        locationManager = AppServices.getLocationManager();

        consentDisposables = new CompositeDisposable();

        // Defaults to false, so a launch without this extra sends no widget analytics.
        boolean showBalance = getIntent().getBooleanExtra("BALANCE_WIDGET", false);

        if(showBalance) {
            AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(getString(R.string.paramValue_type_screenInteraction),getString(R.string.paramValue_category_widget), getString(R.string.paramValue_balanceWidgetClick));
        }

        //Listen on consent changes so we can reset SDK state
        consentDisposables.add(ConsentManager.Companion.getConsentGranted().subscribe(this::handleConsentChange));

        //Only enable Qualtrics SDK if functional consent is enabled.
        if (ConsentManager.Companion.isConsentGivenForFunctionalCategory(this)) {
            Qualtrics.instance().setLogLevel(QualtricsLogLevel.INFO);
            Qualtrics.instance().initializeProject("YOUR_BRAND_ID", "YOUR_PROJECT_ID", "", this);
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Disposing ends the consent subscription, so handleConsentChange no longer runs once the
        // activity is destroyed.
        consentDisposables.dispose();
    }

    /**
     * Ignores the emitted value; any consent emission makes ConsentManager re-apply SDK state for
     * this activity.
     */
    private void handleConsentChange(Unit unit) throws Exception {
        ConsentManager.Companion.handleSDKs(this);
    }

    @Override
    protected void onResume() {

        super.onResume();

        if (geoFenceTagPending) {
            fireGeoFenceAnalytics();
            geoFenceTagPending = false;
        }

        // Check current screen orientation of phone.
        int currentOrientation = getResources().getConfiguration().orientation;
        // Show the flip-screen card when the phone is in landscape.
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {

            // This check runs on every resume, so coming back to this screen while in landscape
            // opens the card again each time.
            startActivity(FlipScreenCardActivity.getStartIntent(this));
        }
    }

}
