/*
 * Shows the member info fragment full screen while the device is in landscape, and finishes itself
 * whenever the orientation is anything else. The orientation check runs at creation, on each
 * reported configuration change and on back press. As a result, the screen stays open only while
 * landscape holds.
 */
package com.fendatia.modules.account.flipscreen;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.base.BaseSimpleActivity;

import app.analytics.screens.MemberInfoFragment;

public class FlipScreenCardActivity extends BaseSimpleActivity {

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        finishUnlessLandscape(newConfig.orientation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	finishUnlessLandscape(getResources().getConfiguration().orientation);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on each resume so the fullscreen flag is in place every time the screen
        // returns to the foreground.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, FlipScreenCardActivity.class);
    }

    @Override
    protected boolean shouldShowFlipScreenCard() {
        return false;
    }

    /**
     * Any orientation other than landscape, including portrait and undefined, finishes the
     * activity; landscape leaves it open.
     */
    private void finishUnlessLandscape(final int orientation) {
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                break;

            default:
                finish();
        }
    }

    @Override
    protected Fragment getFragment(Bundle savedInstanceState) {
        return MemberInfoFragment.newInstance();
    }

    /**
     * Back is not passed to super, so in landscape it does nothing; the activity closes only once
     * the orientation is no longer landscape.
     */
    @Override
    public void onBackPressed() {
        finishUnlessLandscape(getResources().getConfiguration().orientation);
    }
}
