/*
 * Adds a torch toggle and a help overlay to a barcode capture screen used to scan a card. A single
 * click listener looks at the view id to toggle the torch, toggle the help overlay or dismiss it.
 * The torch state lives in lightOn, is saved with the instance state and is reapplied in
 * initCamera each time the camera is set up, so the torch and its button icon agree after
 * recreation. The back key first closes a visible help overlay and only otherwise falls through to
 * the capture activity.
 */
package com.fendatia.modules.account.scan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;

import com.fendatia.R;
import com.fendatia.application.FendaTiaApplication;
import com.eldevex.lib.android.fras.barcodescanner.ui.CaptureActivity;

public class ScanCardActivity extends CaptureActivity implements View.OnClickListener {

    /**
     * Bundle key under which the torch state survives activity recreation.
     */
    private static final String LIGHT_ON_KEY = "LIGHT_ON_KEY";

    private ImageView lightButton;
    private View helpView;
    /**
     * Source of truth for the torch; both the torch call on f and the button icon are set from it.
     */
    private boolean lightOn;

    /**
     * Fades the overlay to transparent over 200 ms and then sets it GONE; the cancel path also
     * sets GONE, so an interrupted fade never leaves an invisible overlay that still catches taps.
     */
    private void hideHelp() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(helpView, View.ALPHA, 1.f, 0.f);
        animator.setDuration(200);
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                helpView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                helpView.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    private void showHelp() {
        // Made visible at alpha 0 first, so the fade-in starts from transparent and does not flash
        // at whatever alpha the view last had.
        helpView.setVisibility(View.VISIBLE);
        helpView.setAlpha(0.f);

        ObjectAnimator animator = ObjectAnimator.ofFloat(helpView, View.ALPHA, 0.f, 1.f);
        animator.setDuration(200);
        animator.start();
    }

    private void toggleHelp() {
        if (helpView.getVisibility() == View.VISIBLE) {
            hideHelp();
        } else {
            showHelp();
        }
    }

    /**
     * Flips lightOn and applies the new value to f and to the button icon together, so the three
     * never disagree.
     */
    private void toggleTorch() {
        if (lightOn) {
            f.setTorch(false);
            lightButton.setImageResource(R.drawable.account_button_scan_card_lightoff);
            lightOn = false;
        } else {
            f.setTorch(true);
            lightButton.setImageResource(R.drawable.account_button_scan_card_lighton);
            lightOn = true;
        }
    }

    @Override
    protected void initCamera(SurfaceHolder surfaceHolder) {
        // The stored state is applied after super.initCamera, so a restored true value turns the
        // torch back on for the new camera session.
        super.initCamera(surfaceHolder);

        if (lightOn) {
            f.setTorch(true);
            lightButton.setImageResource(R.drawable.account_button_scan_card_lighton);
        } else {
            f.setTorch(false);
            lightButton.setImageResource(R.drawable.account_button_scan_card_lightoff);
        }
    }

    @Override
    public void onClick(View v) {
        // The help content view is handled too, so tapping the overlay itself hides it.
        if (v.getId() == R.id.button_scanCard_light) {
            toggleTorch();
        } else if (v.getId() == R.id.button_signIn_scanHelp) {
            toggleHelp();
        } else if (v.getId() == R.id.content_scanCard_help) {
            hideHelp();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.account_scan_card_activity);

        // Only a saved bundle can turn the torch on here; a fresh start always begins with the
        // torch off.
        lightOn = savedInstanceState != null && savedInstanceState.getBoolean(LIGHT_ON_KEY, false);

        ImageView scanHelpButton = findViewById(R.id.button_signIn_scanHelp);
        lightButton = findViewById(R.id.button_scanCard_light);
        helpView = findViewById(R.id.content_scanCard_help);

        lightButton.setOnClickListener(this);
        scanHelpButton.setOnClickListener(this);
        helpView.setOnClickListener(this);

        // Passing null still makes this inner view clickable, so taps on the help content are
        // consumed here and do not reach helpView, whose click would hide the overlay.
        findViewById(R.id.content_scanCard_helpView).setOnClickListener(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FendaTiaApplication.appLabel = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With help visible, back only hides the overlay and returns true to consume the key;
        // otherwise the capture activity handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK && helpView.getVisibility() == View.VISIBLE) {
            hideHelp();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate, which falls back to false when the key is absent.
        outState.putBoolean(LIGHT_ON_KEY, lightOn);
    }
}
