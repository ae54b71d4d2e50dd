/*
 * Shows the splash layout, then after an 800 ms delay starts MainLauncherActivity and finishes.
 * Every resume schedules a new delay, and onPause clears resumed. Leaving the screen during the
 * wait therefore stops the launch until the next resume schedules it again.
 */
package com.fendatia.modules.welcome.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.fendatia.R;

public class SplashActivity extends Activity {

    private boolean resumed;
    private Handler handler;

    private void launchMainLauncher() {
        if (resumed) {
            startActivity(MainLauncherActivity.newIntent(this, null));
            finish();
        }
    }

    private void scheduleLaunch() {
        handler.postDelayed(() -> {
            if (resumed) {
                launchMainLauncher();
            }
        }, 800);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_activity);
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        scheduleLaunch();
    }
}
