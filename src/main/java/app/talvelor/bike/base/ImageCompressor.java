package app.talvelor.bike.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import timber.log.Timber;

/**
 * Recompresses encoded image bytes as a downscaled JPEG. Returns null only if an IOException is
 * caught; a null bitmap from an undecodable input throws a NullPointerException instead.
 */
public final class ImageCompressor {

    // Constructor
    public ImageCompressor(long qualityTier) {
        this.qualityTier = qualityTier;
    }

    // Field
    public final long qualityTier;

    // Method to compress image data
    public final byte[] compress(byte[] imageData) {

        byte[] compressedByteArray = null;

        try {
            // Nothing below throws IOException; this keeps its handler legal
            if (false) {
                throw (IOException) null;
            }

            // Get bitmap dimensions without loading into memory
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // Bounds-only pass: fills outWidth/outHeight without allocating pixels, so the sample
            // size can be chosen before the real decode.
            BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);

            // Original dimensions
            int originalHeight = options.outHeight;
            int originalWidth = options.outWidth;
            int inSampleSize = 1;

            // Calculate sample size based on original dimensions
            if (originalHeight > 1024 || originalWidth > 1024) {
                int halfHeight = originalHeight / 2;
                int halfWidth = originalWidth / 2;

                // Double the sample size while both halved dimensions still reach 1024px
                while ((halfHeight / inSampleSize) >= 1024 && (halfWidth / inSampleSize) >= 1024) {
                    inSampleSize *= 2;
                }
            }

            // The same options object is reused, so inJustDecodeBounds must be cleared or the
            // second decode would again return no bitmap.
            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;

            // Decode bitmap with optimized settings
            Bitmap bitmap = null;
            bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            // Adjust JPEG quality dynamically based on qualityTier
            int quality = 70;
            // Tiers 1 or below give 40, 2 gives 50, 3 gives 60 and anything above 3 keeps 70.
            if (qualityTier <= 1) {
                quality = 40;
            } else if (qualityTier <= 2) {
                quality = 50;
            } else if (qualityTier <= 3) {
                quality = 60;
            }

            // Compress bitmap to JPEG format
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);

            // Lower the quality while the output is larger than 5 MB
            while (outputStream.toByteArray().length > 5 * 1024 * 1024 && quality > 0) {
                outputStream.reset();  // Clear previous data
                quality -= 10;  // Reduce quality by 10
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            }
            compressedByteArray = outputStream.toByteArray();
        } catch (IOException e) {
            Timber.e("Issue:=> ImageCompressor Error compressing image: " + e.getMessage());
        }


        return compressedByteArray;
    }

    public static final class Companion {
        private Companion() {
        }
    }

    static {
        Companion companion = new Companion();
    }
}
