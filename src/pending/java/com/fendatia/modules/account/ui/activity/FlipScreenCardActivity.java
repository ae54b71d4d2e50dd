/*
 * Hosts FlipScreenCardFragment full screen with no toolbar. Every exit goes through
 * finishUnlessLandscape, which runs on creation, on configuration changes and on back presses.
 */
package com.fendatia.modules.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fendatia.core.ui.activity.SimpleFragmentActivity;

import app.main.features.account.ui.fragment.FlipScreenCardFragment;

/**
 * Activity for the full screen digital card, shown while the device is in landscape;
 * it finishes as soon as the device is no longer in landscape
 */
public class FlipScreenCardActivity extends SimpleFragmentActivity {


    /** Activity launching ----------------------------------------------------------------------------------------- */
    public static Intent createIntent(final Context context) {
        // Carries no extras; the fragment is created without arguments.
        return new Intent(context, FlipScreenCardActivity.class);
    }

    /** Activity override(s) --------------------------------------------------------------------------------------- */

    @Override
    protected Fragment createFragment(final Bundle savedInstanceState) {
        return FlipScreenCardFragment.newInstance();
    }

    @Override
    protected boolean usesToolbar() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does nothing in landscape and closes the screen only in
        // another orientation.
        finishUnlessLandscape(getResources().getConfiguration().orientation);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        finishUnlessLandscape(newConfig.orientation);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so a launch outside landscape finishes at once.
        finishUnlessLandscape(getResources().getConfiguration().orientation);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume so the status bar is hidden again when the screen returns; this
        // replaces any other system UI flags set on the decor view.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Internal method(s) ----------------------------------------------------------------------------------------
     */
    private void finishUnlessLandscape(int configurationOrientation) {
        // Any value other than landscape, including undefined, counts as not landscape.
        if (configurationOrientation != Configuration.ORIENTATION_LANDSCAPE) {
            finish();
        }
    }
}
