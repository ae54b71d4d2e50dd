/*
 * Hosts the forced-update screen: getStartIntent stores, under the extra_bundle key, the
 * parameters the fragment factory builds from a ForcedUpdateEvent, and getFragment has that same
 * factory turn the bundle it is given into the fragment.
 */
package com.fendatia.modules.welcome.forceupdate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.base.BaseSimpleActivity;

import forceupdate.ForceUpdateFragmentFactory;

import app.forcedupdate.ForcedUpdateEvent;

public class ForceUpdateActivity extends BaseSimpleActivity {

    public static Intent getStartIntent(final Context context, final ForcedUpdateEvent forcedUpdateEvents) {
        Intent intent = new Intent(context, ForceUpdateActivity.class);
        intent.putExtra("extra_bundle", ForceUpdateFragmentFactory.createFragmentParams(forcedUpdateEvents));
        return intent;
    }


    @Override
    protected Fragment getFragment(Bundle args) {
        return ForceUpdateFragmentFactory.newInstance(args);
    }
}
