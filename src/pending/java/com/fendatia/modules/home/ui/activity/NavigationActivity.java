/*
 * Hosts the main tabbed screen inside SimpleFragmentActivity, with the fragment built by
 * FragmentFactory from the arguments that newIntentForTab stores under "extra_bundle". onCreate
 * reads the geofence state and logs a widget-click event when the intent carries BALANCE_WIDGET
 * set to true. onResume reports the geofence setting once whenever geoFenceCheckPending is set,
 * and it opens the flip-screen card whenever the device is in landscape.
 */
package com.fendatia.modules.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fendatia.R;
import com.fendatia.core.ui.activity.SimpleFragmentActivity;
import com.fendatia.modules.account.ui.activity.FlipScreenCardActivity;
import com.fendatia.modules.analytics.data.dao.request.AnalyticsData;

import app.main.modules.analytics.tracking.AnalyticsTracker;
import app.main.modules.home.ui.fragment.FragmentFactory;
import app.main.modules.location.geofence.model.GeoFenceState;
import app.main.modules.location.provider.GeoFenceFactory;

public class NavigationActivity extends SimpleFragmentActivity {

    /**
     * When true, the next onResume sends one geofence-settings event and then clears the flag, so
     * later resumes do not repeat the event.
     */
    private boolean geoFenceCheckPending;
    private GeoFenceState geoFenceState;

    public static Intent newIntent(Context context) {
        return new Intent(context, NavigationActivity.class);
    }

    /**
     * Reports whether geofencing is on as an accept or decline interaction. It relies on
     * geoFenceState being set in onCreate, which always runs before onResume calls this.
     */
    private void trackGeoFenceSettings() {
        AnalyticsData data = AnalyticsTracker.getTracker().createData();
        data.type = getString(R.string.paramValue_type_geoFencePermissionSettings);
        data.category = getString(R.string.paramValue_category_global);
        if (geoFenceState.isEnabled()) {
            data.interaction = getString(R.string.paramValue_interaction_geoFenceAccept);
        } else {
            data.interaction = getString(R.string.paramValue_interaction_geoFenceDecline);
        }
        AnalyticsTracker.getTracker().track(data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        geoFenceState = GeoFenceFactory.getState();
        boolean triggerWidget = getIntent().getBooleanExtra("BALANCE_WIDGET", false);
        if (triggerWidget) {
            AnalyticsTracker.getTracker().trackEvent(getString(R.string.paramValue_type_screenInteraction)
                            ,getString(R.string.paramValue_category_widget)
                            ,getString(R.string.paramValue_balanceWidgetClick));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (geoFenceCheckPending) {
            trackGeoFenceSettings();
            geoFenceCheckPending = false;
        }

        // Checked on every resume, so coming back to this screen in landscape starts
        // FlipScreenCardActivity again each time.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            startActivity(FlipScreenCardActivity.createIntent(this));
    }

    public static Intent newIntentForTab(Context context, String tab) {
        Intent intent = new Intent(context, NavigationActivity.class);
        intent.putExtra("extra_bundle", FragmentFactory.Companion.createArguments(tab));
        return intent;
    }

    @Override
    protected Fragment getFragment(Bundle bundle) {
        return FragmentFactory.Companion.newInstance(bundle);
    }

}
