package barcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Draws a barcode (collector card, offer, e-voucher) as a black-on-white bitmap of the given size.
 */
public final class BarcodeGenerator {
    private BarcodeGenerator() {
    }

    /** Null when the size is empty or the value can't be encoded in that format. */
    @Nullable
    public static Bitmap createBarcodeImage(int width, int height, String value, BarcodeFormat format) {
        if (width <= 0 || height <= 0 || value == null) {
            return null;
        }
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(value, format, width, height);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
    }
}
