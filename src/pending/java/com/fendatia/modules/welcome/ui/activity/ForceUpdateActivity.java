/*
 * Hosts the forced-update screen. newIntent packs the UpdateInfo into fragment arguments stored
 * under "extra_bundle". getFragment builds ForceUpdateFragment from the bundle it is given, so the
 * update details reach the fragment only through that intent extra.
 */
package com.fendatia.modules.welcome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fendatia.core.ui.activity.SimpleFragmentActivity;

import app.main.core.update.model.UpdateInfo;
import app.main.modules.welcome.update.fragment.ForceUpdateFragment;

public class ForceUpdateActivity extends SimpleFragmentActivity {

    public static Intent newIntent(Context context, UpdateInfo updateInfo) {
        Intent intent = new Intent(context, ForceUpdateActivity.class);
        intent.putExtra("extra_bundle", ForceUpdateFragment.createArguments(updateInfo));
        return intent;
    }

    @Override
    protected Fragment getFragment(Bundle bundle) {
        return ForceUpdateFragment.newInstance(bundle);
    }
}
