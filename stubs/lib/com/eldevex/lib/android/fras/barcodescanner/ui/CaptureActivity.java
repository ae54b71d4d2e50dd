package com.eldevex.lib.android.fras.barcodescanner.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.fendatia.R;

import rb.CameraManager;

/**
 * Stand-in for the barcode-scanner library's capture screen (the library is not a public artifact).
 * A subclass sets a layout holding the preview (R.id.preview_view) and the viewfinder
 * (R.id.viewfinder_view); the camera opens once the preview surface exists and closes when the
 * screen pauses. Back cancels the scan. The stand-in camera takes no pictures, so the screen never
 * answers a scan result (SCAN_RESULT) itself.
 */
public abstract class CaptureActivity extends Activity implements SurfaceHolder.Callback {

    /** The camera, open between initCamera and onPause. */
    protected CameraManager f;
    private boolean hasSurface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        f = new CameraManager(getApplication());
        ViewfinderView viewfinderView = findViewById(R.id.viewfinder_view);
        viewfinderView.setCameraManager(f);
        SurfaceHolder surfaceHolder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        f.closeDriver();
        if (!hasSurface) {
            ((SurfaceView) findViewById(R.id.preview_view)).getHolder().removeCallback(this);
        }
        super.onPause();
    }

    /** Opens the camera on the preview surface. */
    protected void initCamera(SurfaceHolder surfaceHolder) {
        if (!f.isOpen()) {
            f.openDriver(surfaceHolder);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }
}
