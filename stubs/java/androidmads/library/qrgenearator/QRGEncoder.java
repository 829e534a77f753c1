// Stands in for androidmads.library.qrgenearator.QRGEncoder (library
// com.github.androidmads:QRGenerator, not served on Maven Central): encodes text as a square QR
// code bitmap with ZXing's core (served); only what the compiled files use.
package androidmads.library.qrgenearator;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class QRGEncoder {

    private final String data;
    private final int dimension;

    public QRGEncoder(String data, int dimension) {
        this.data = data;
        this.dimension = dimension;
    }

    /** The QR code of the data, black on white; null when the data can't be encoded. */
    public Bitmap getBitmap() {
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(data, BarcodeFormat.QR_CODE, dimension, dimension);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
