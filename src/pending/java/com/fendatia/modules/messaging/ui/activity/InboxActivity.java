/*
 * Hosts the inbox screen in a SimpleFragmentActivity. newIntent builds a plain launch intent with
 * no extras, and getFragment passes whatever bundle it receives to InboxFragment.newInstance.
 */
package com.fendatia.modules.messaging.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fendatia.core.ui.activity.SimpleFragmentActivity;

import app.main.modules.messaging.ui.inbox.InboxFragment;

public class InboxActivity extends SimpleFragmentActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, InboxActivity.class);
    }

    @Override
    protected Fragment getFragment(Bundle bundle) {
        return InboxFragment.Companion.newInstance(bundle);
    }
}
