/*
 * Adds a torch toggle and a fading help overlay to the barcode CaptureActivity, using its own
 * layout. lightOn drives the torch: it is kept across recreation through the saved Bundle, applied
 * to the camera once the preview surface exists, and flipped by the light button. The help overlay
 * opens through the help button and closes through that button, a tap on the overlay, or the back
 * key, and every close runs the same fade.
 */
package com.fendatia.modules.account.ui.activity;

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

	private static final String LIGHT_ON_KEY = "LIGHT_ON_KEY";

	private View helpView;
	private ImageView lightButton;

	/**
	 * Restored in onCreate but only applied to the camera in onSurfaceCreated.
	 */
	private boolean lightOn;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_scan_card_activity);

		// False on a first launch; otherwise the torch state from before recreation.
		this.lightOn = savedInstanceState != null && savedInstanceState.getBoolean(LIGHT_ON_KEY, false);

		final ImageView helpButton = findViewById(R.id.button_signIn_scanHelp);
		this.lightButton = findViewById(R.id.button_scanCard_light);
		this.helpView = findViewById(R.id.content_scanCard_help);

		this.lightButton.setOnClickListener(this);
		helpButton.setOnClickListener(this);
		this.helpView.setOnClickListener(this);

		// Setting any click listener, even null, makes the inner help panel clickable, so taps on
		// it are consumed and do not reach helpView's dismiss handler.
		findViewById(R.id.content_scanCard_helpView).setOnClickListener(null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Intercept back key press to check whether the help view is displaying

		if (keyCode == KeyEvent.KEYCODE_BACK && helpView.getVisibility() == View.VISIBLE) {
			animateHelpHide();
			// Consuming the key keeps the scanner open while the overlay fades out.
			return true;
		}

		// Handle as normal

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

			case R.id.button_scanCard_light: {
				toggleLight();
				break;
			}

			case R.id.button_signIn_scanHelp: {
				toggleHelp();
				break;
			}

			case R.id.content_scanCard_help: {
				animateHelpHide();
				break;
			}

		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Clear the application's static scan reference

		FendaTiaApplication.scanCardListener = null;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(LIGHT_ON_KEY, lightOn);
	}

	/** Capture activity ------------------------------------------------------------------------------------------- */

	@Override
	protected void onSurfaceCreated(SurfaceHolder holder) {
		super.onSurfaceCreated(holder);

		// Reapplied on each surface creation so the torch and the button image match lightOn, for
		// example after recreation with the light on.
		if (lightOn) {
			cameraManager.setTorch(true);
			lightButton.setImageResource(R.drawable.account_button_scan_card_lighton);
		} else {
			cameraManager.setTorch(false);
			lightButton.setImageResource(R.drawable.account_button_scan_card_lightoff);
		}
	}

	/** Helpers ---------------------------------------------------------------------------------------------------- */

	private void toggleLight() {

		// Torch, icon and flag change together so the button image always reflects lightOn.
		if (lightOn) {
			cameraManager.setTorch(false);
			lightButton.setImageResource(R.drawable.account_button_scan_card_lightoff);
			lightOn = false;
		} else {
			cameraManager.setTorch(true);
			lightButton.setImageResource(R.drawable.account_button_scan_card_lighton);
			lightOn = true;
		}

	}

	private void toggleHelp() {

		if (helpView.getVisibility() == View.VISIBLE) {
			animateHelpHide();
		} else {
			animateHelpShow();
		}

	}

	private void animateHelpShow() {
		helpView.setVisibility(View.VISIBLE);
		// Alpha is zeroed before the first frame so the overlay does not flash at full opacity.
		helpView.setAlpha(0);

		final ObjectAnimator anim = ObjectAnimator.ofFloat(helpView, View.ALPHA, 0, 1);
		anim.setDuration(200);
		anim.start();
	}

	private void animateHelpHide() {

		// Always fades from full opacity, whatever the current alpha, over 200 ms.
		ObjectAnimator anim = ObjectAnimator.ofFloat(helpView, View.ALPHA, 1, 0);
		anim.setDuration(200);

		anim.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationCancel(Animator animation) {
				// Set to GONE on cancel as well, so an interrupted fade cannot leave a translucent
				// overlay that still takes taps.
				helpView.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				helpView.setVisibility(View.GONE);
			}

		});

		anim.start();

	}

}
