package rb;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

/**
 * Stand-in for the barcode-scanner library's camera manager (the library is not a public artifact,
 * and there is no camera here): it keeps the preview surface and works out the
 * framing rectangle the viewfinder draws, a card-shaped area in the middle of the screen. It takes
 * no pictures, so no barcode is ever decoded from it.
 */
public final class CameraManager {

    private final Context context;
    private SurfaceHolder surfaceHolder;
    private Rect framingRect;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized void openDriver(SurfaceHolder holder) {
        surfaceHolder = holder;
    }

    public synchronized boolean isOpen() {
        return surfaceHolder != null;
    }

    public synchronized void closeDriver() {
        surfaceHolder = null;
        framingRect = null;
    }

    /** There is no torch here; the screen's light button keeps its own state. */
    public synchronized void setTorch(boolean on) {
    }

    /** The area of the screen where the card is to be held; null while the camera is closed. */
    public synchronized Rect getFramingRect() {
        if (!isOpen()) {
            return null;
        }
        if (framingRect == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int width = metrics.widthPixels * 7 / 8;
            int height = width * 5 / 8;
            int left = (metrics.widthPixels - width) / 2;
            int top = (metrics.heightPixels - height) / 2;
            framingRect = new Rect(left, top, left + width, top + height);
        }
        return framingRect;
    }

    /** The framing rectangle in preview coordinates: the stand-in preview has the screen's size. */
    public synchronized Rect getFramingRectInPreview() {
        Rect frame = getFramingRect();
        return frame == null ? null : new Rect(frame);
    }
}
