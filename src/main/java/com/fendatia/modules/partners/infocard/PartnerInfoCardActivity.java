/*
 * Screen that hosts PartnerInfoCardFragment as a short-lived overlay. getIntent packs the
 * fragment's parameters into the intent under "extra_bundle", and getFragment builds the fragment
 * from a Bundle supplied by BaseSimpleActivity. The window requests content transitions before
 * onCreate runs, the activity finishes itself on pause, and back navigation plays a fade
 * animation.
 */
package com.fendatia.modules.partners.infocard;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;

import app.ui.base.BaseSimpleActivity;

import app.partner.PartnerInfoCardFragment;

import com.fendatia.R;

public class PartnerInfoCardActivity extends BaseSimpleActivity {

    /**
     * Callers start the screen through this intent; the fragment parameters travel as one bundle
     * under "extra_bundle".
     */
    public static Intent getIntent(Context context, int xLocation, String id, int size) {
        Intent intent = new Intent(context, PartnerInfoCardActivity.class);
        intent.putExtra("extra_bundle", PartnerInfoCardFragment.createFragmentParams(xLocation, id, size));
        return intent;
    }

    @Override
    protected Fragment getFragment(Bundle bundle) {
        return PartnerInfoCardFragment.newInstance(bundle);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Replaces the default exit animation with a fade, and runs after super so it applies to
        // the finish that back triggers.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this call comes before
        // super.onCreate.
        enableWindowTransitions();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause closes the card whenever another screen covers it or the app goes to
        // the background.
        finish();
    }


    /**
     * Content transitions need API 21 (Lollipop); the annotation silences the lint warning for
     * this call.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void enableWindowTransitions() {
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
    }
}
