/*
 * Hosts the partner info card fragment, whose arguments newIntent stores under "extra_bundle". It
 * requests window content transitions before the base onCreate, fades in and out when back is
 * pressed, and closes itself whenever it pauses.
 */
package com.fendatia.modules.partners.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.fendatia.R;
import com.fendatia.core.ui.activity.SimpleFragmentActivity;

import app.main.modules.partners.ui.fragment.PartnerInfoCardFragment;

public class PartnerInfoCardActivity extends SimpleFragmentActivity {

    public static Intent newIntent(Context context, int selectedPage, String categoryName, int selectedCategory) {
        Intent intent = new Intent(context, PartnerInfoCardActivity.class);
        intent.putExtra("extra_bundle", PartnerInfoCardFragment.createArguments(selectedPage, categoryName, selectedCategory));
        return intent;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void enableContentTransitions() {
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    /**
     * Window features must be requested before any content is set, so this call comes before
     * super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        enableContentTransitions();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on every pause means the card never stays in the back stack once another
        // screen or the home screen covers it.
        finish();
    }

    @Override
    protected Fragment getFragment(Bundle bundle) {
        return PartnerInfoCardFragment.newInstance(bundle);
    }
}
