/*
 * Draws the scanning overlay above a camera preview, using the framing rectangle from the
 * CameraManager. Depending on two boolean resources, it draws a dimming mask with a rounded clear
 * hole, and a pulsing line with dots for candidate points; once a result bitmap is set, it draws
 * that bitmap instead of the line and dots. Decoder threads feed points through
 * addPossibleResultPoint. onDraw, on the UI thread, swaps the live list out, draws it, and keeps
 * it for one more frame as faded history. setCameraManager must be called before anything is
 * drawn. drawResultBitmap and drawViewfinder switch between result mode and live mode.
 */
package com.eldevex.lib.android.fras.barcodescanner.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

import qb.BoolResources;
import qb.ColorResources;
import qb.DimenResources;

import rb.CameraManager;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder rectangle and partial
 * transparency outside it, as well as the laser scanner animation and result points.
 */
public final class ViewfinderView extends View {

	/**
	 * Eight alpha steps, one per frame, so the laser line fades in and out over eight redraws,
	 * about 640 ms at the 80 ms redraw delay.
	 */
	private static final int[] alphaPattern = { 0, 64, 128, 192, 255, 192, 128, 64 };
	private CameraManager cameraManager;
	private final Paint paint;
	private Bitmap resultBitmap;
	private final int maskColor;
	private final int resultColor;
	private final int laserColor;
	private final int laserPointColor;
	private int scannerAlpha;
	/**
	 * Points gathered since the last draw; the decoder callback writes them under this list's own
	 * lock, and onDraw replaces the list with a fresh one.
	 */
	private List<ResultPoint> possibleResultPoints;
	/**
	 * The list drawn in the previous frame, shown again as smaller, fainter dots; null when that
	 * frame had no new points.
	 */
	private List<ResultPoint> lastPossibleResultPoints;

	// This constructor is used when the class is built from an XML resource.
	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getResources();

		// Initialize these once for performance rather than calling them every time in onDraw().
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		maskColor = ContextCompat.getColor(getContext(),
				ColorResources.bs_viewfinder_mask);
		resultColor =  ContextCompat.getColor(getContext(),
				ColorResources.bs_result_view);
		laserColor = ContextCompat.getColor(getContext(),
				ColorResources.bs_viewfinder_laser);
		laserPointColor = ContextCompat.getColor(getContext(),
				ColorResources.bs_viewfinder_laser);
		scannerAlpha = 0;
		possibleResultPoints = new ArrayList<>(5);
		lastPossibleResultPoints = null;
	}

	public void addPossibleResultPoint(ResultPoint point) {
		List<ResultPoint> points = possibleResultPoints;
		// Locks the list instance rather than the view, so it excludes only the drawing loop that
		// iterates this same list.
		synchronized (points) {
			points.add(point);
			int size = points.size();
			// Caps the list: the 21st point triggers removal of the oldest 11, leaving the 10
			// newest.
			if (size > 20) {
				size -= 10;
				points.subList(0, size).clear();
			}
		}
	}

	/**
	 * The bitmap is later recycled by drawViewfinder, so the caller must not keep using it.
	 */
	public void drawResultBitmap(Bitmap barcode) {
		resultBitmap = barcode;
		invalidate();
	}

	/**
	 * Returns to live scanning mode and recycles any result bitmap to free its memory.
	 */
	public void drawViewfinder() {
		Bitmap resultBitmap = this.resultBitmap;
		this.resultBitmap = null;
		if (resultBitmap != null) {
			resultBitmap.recycle();
		}
		invalidate();
	}

	@SuppressLint("DrawAllocation")
	@Override
	public void onDraw(Canvas canvas) {
		CameraManager cameraManager = this.cameraManager;
		// Nothing is drawn until setCameraManager has supplied a manager and both framing
		// rectangles are available.
		if (cameraManager == null) {
			return;
		}
		Rect frame = cameraManager.getFramingRect();
		Rect previewFrame = this.cameraManager.getFramingRectInPreview();
		if (frame == null || previewFrame == null) {
			return;
		}
		int width = canvas.getWidth();
		int height = canvas.getHeight();
		boolean showAim = getContext().getResources().getBoolean(BoolResources.barcodeScanner_show_aim);
		boolean showFocusHint = getContext().getResources().getBoolean(BoolResources.barcodeScanner_show_focus_hint);

		// Darken the whole view, then clear the framing rect
		paint.setColor(resultBitmap != null ? resultColor : maskColor);
		if (showAim) {
			canvas.drawRect(0, 0, width, height, paint);
			// Rounded corners transparent effect
			int roundedCorners = (int) getContext().getResources().getDimension(DimenResources.barcodeScanner_rounded_corners);
			Paint transparentPaint = new Paint();
			// CLEAR mode erases pixels already drawn, so this rounded rectangle cuts a transparent
			// window in the mask.
			transparentPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			RectF backgroundRect = new RectF(frame.left, frame.top, frame.right, frame.bottom);
			canvas.drawRoundRect(backgroundRect, roundedCorners, roundedCorners, transparentPaint);
		}
		if (resultBitmap != null) {
			// Draw the result bitmap over the scanning rectangle
			paint.setAlpha(160);
			// The bitmap is scaled to fill the framing rectangle at alpha 160 of 255.
			canvas.drawBitmap(resultBitmap, null, frame, paint);
		} else if (showFocusHint) {

			// Draw a "laser scanner" line through the middle to show decoding is active
			paint.setColor(laserColor);
			// Only this branch schedules the next 80 ms redraw at its end, so the animation stops
			// while a result is shown or the hint is off.
			paint.setAlpha(alphaPattern[scannerAlpha]);
			scannerAlpha = (scannerAlpha + 1) % alphaPattern.length;
			int middle = frame.height() / 2 + frame.top;
			// A line three pixels tall, from middle - 1 to middle + 2.
			canvas.drawRect(frame.left + 2, middle - 1, frame.right - 1, middle + 2, paint);

			// Points arrive in preview-frame coordinates; for example, a 600-px frame over a
			// 300-px preview gives a ratio of 2.0, so x = 50 lands at frame.left + 100.
			float scaleX = frame.width() / (float) previewFrame.width();
			float scaleY = frame.height() / (float) previewFrame.height();

			List<ResultPoint> currentPossible = possibleResultPoints;
			List<ResultPoint> currentLast = lastPossibleResultPoints;
			int frameLeft = frame.left;
			int frameTop = frame.top;
			if (currentPossible.isEmpty()) {
				lastPossibleResultPoints = null;
			} else {
				// Points added during drawing go to the fresh list, and the old list becomes
				// history for the next draw.
				possibleResultPoints = new ArrayList<>(5);
				lastPossibleResultPoints = currentPossible;
				paint.setAlpha(160);
				paint.setColor(laserPointColor);
				// Holding the old list's lock waits out any add that began before the swap, so the
				// list is not modified while it is being iterated.
				synchronized (currentPossible) {
					for (ResultPoint point : currentPossible) {
						canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
								frameTop + (int) (point.getY() * scaleY),
								6.0f, paint);
					}
				}
			}
			// Draws the previous frame's points at half the radius and half the alpha of the
			// current ones.
			if (currentLast != null) {
				paint.setAlpha(80);
				paint.setColor(laserPointColor);
				synchronized (currentLast) {
					for (ResultPoint point : currentLast) {
						canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
								frameTop + (int) (point.getY() * scaleY),
								3.0f, paint);
					}
				}
			}

			// Request another update at the animation interval, repainting only the area
			// around the framing rect.
			postInvalidateDelayed(
					80,
					frame.left - 6,
					frame.top - 6,
					frame.right + 6,
					frame.bottom + 6);
		}
	}

	/**
	 * A null manager turns drawing off again.
	 */
	public void setCameraManager(CameraManager cameraManager) {
		this.cameraManager = cameraManager;
	}
}
