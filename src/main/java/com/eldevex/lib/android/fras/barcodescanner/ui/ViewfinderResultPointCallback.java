/*
 * Relays each candidate point that a zxing decoder reports during a scan to the ViewfinderView
 * given at construction, which queues the point for its next draw.
 */
package com.eldevex.lib.android.fras.barcodescanner.ui;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

public final class ViewfinderResultPointCallback implements ResultPointCallback {

  private final ViewfinderView viewfinderView;

  ViewfinderResultPointCallback(ViewfinderView viewfinderView) {
    this.viewfinderView = viewfinderView;
  }

  @Override
  public void foundPossibleResultPoint(ResultPoint point) {
    viewfinderView.addPossibleResultPoint(point);
  }

}
