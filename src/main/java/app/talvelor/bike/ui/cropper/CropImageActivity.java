/*
 * onCreate reads the options and flags that CropImage.ActivityBuilder.getIntent packed into the
 * bundle, then starts the gallery picker or the camera. The answer arrives in onActivityResult,
 * which records sourceUri and then either returns it at once (skipCrop) or decodes it into
 * cropImageView. The done button runs cropAndFinish, which writes the crop to a cache file. Every
 * outcome leaves through finishWithResult, except cancels, which set RESULT_CANCELED with no data.
 * sourceUri and cameraUri are saved across recreation.
 */
package app.talvelor.bike.ui.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.talvelor.bike.R;

/**
 * The cropper's screen: takes the image from the gallery or the camera (as the intent says),
 * shows it in a {@link CropImageView} and answers with the cropped image saved to the cache.
 */
public class CropImageActivity extends AppCompatActivity {

    private static final int PICK_IMAGE_REQUEST = 200;
    private static final int CAPTURE_IMAGE_REQUEST = 201;
    /**
     * Keys under which the two uris survive recreation.
     */
    private static final String STATE_SOURCE_URI = "STATE_SOURCE_URI";
    private static final String STATE_CAMERA_URI = "STATE_CAMERA_URI";
    /** The app's FileProvider; the camera writes the photo through it. */
    private static final String FILE_PROVIDER_AUTHORITY = "app.talvelor.bike.myfileprovider";
    /** The longest side the image is decoded at. */
    private static final int MAX_DECODE_SIZE = 2048;

    private CropImageView cropImageView;
    private CropImageOptions options;
    private boolean fromGallery;
    private boolean skipCrop;
    private Uri cameraUri;
    private Uri sourceUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        CropImage.isActive = true;
        Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        if (bundle != null) {
            options = bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
            fromGallery = bundle.getBoolean(CropImage.CROP_IMAGE_EXTRA_FROM_GALLERY);
            skipCrop = bundle.getBoolean(CropImage.CROP_IMAGE_EXTRA_SKIP_CROP);
        }
        // With no bundle or no options, the cropper runs with default options, and fromGallery and
        // skipCrop stay false, so the camera is used.
        if (options == null) {
            options = new CropImageOptions();
        }
        cropImageView = findViewById(R.id.crop_image_view);
        cropImageView.setOptions(options);
        findViewById(R.id.btn_crop_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropAndFinish();
            }
        });
        findViewById(R.id.btn_crop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });

        // Recreated: the picker or camera is not started again. An answer that arrives after
        // recreation still finds cameraUri, and an image already picked is decoded again from
        // sourceUri.
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
            sourceUri = savedInstanceState.getParcelable(STATE_SOURCE_URI);
            if (sourceUri != null) {
                showImage(sourceUri);
            }
            return;
        }
        if (fromGallery) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(Intent.createChooser(pick, getString(R.string.account_crop_pick_image)), PICK_IMAGE_REQUEST);
        } else {
            try {
                // Creates the empty file the camera writes into. getUriForFile throws when this
                // folder is not among the provider's paths, and any failure here ends with an
                // error result.
                File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                File photo = File.createTempFile("CROP_" + System.currentTimeMillis() + "_", ".jpg", dir);
                cameraUri = FileProvider.getUriForFile(this, FILE_PROVIDER_AUTHORITY, photo);
                Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                capture.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                // Lets the camera app write the photo through the content uri.
                capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(capture, CAPTURE_IMAGE_REQUEST);
            } catch (Exception e) {
                finishWithResult(null, e);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAMERA_URI, cameraUri);
        outState.putParcelable(STATE_SOURCE_URI, sourceUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Answers to other requests are not for this screen.
        if (requestCode != PICK_IMAGE_REQUEST && requestCode != CAPTURE_IMAGE_REQUEST) {
            return;
        }
        // The user backed out of the picker or the camera.
        if (resultCode != Activity.RESULT_OK) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        // The camera's answer is not read, because the photo is in the file behind cameraUri.
        Uri picked = requestCode == PICK_IMAGE_REQUEST ? (data != null ? data.getData() : null) : cameraUri;
        if (picked == null) {
            finishWithResult(null, new IOException("No image was picked"));
            return;
        }
        // Set before any finish, so the result reports the original image even when the crop is
        // skipped.
        sourceUri = picked;
        if (skipCrop) {
            finishWithResult(picked, null);
            return;
        }
        showImage(picked);
    }

    private void showImage(Uri uri) {
        try {
            cropImageView.setImageBitmap(decode(uri));
        } catch (Exception e) {
            finishWithResult(null, e);
        }
    }

    /** Decodes the image at most MAX_DECODE_SIZE pixels on its longest side. */
    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // The first pass reads only the image's size, without its pixels.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sample = 1;
        // Halves the sample until the longest side fits: for 4000×3000, 4000 > 2048 gives sample
        // 2, and 2000 fits, so about 2000×1500 is decoded. If the bounds could not be read they
        // are −1, the sample stays 1, and the second decode then fails below.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_DECODE_SIZE) {
            sample *= 2;
        }
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = sample;
        Bitmap bitmap;
        // The first stream was consumed, so the image is opened again.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, decodeOptions);
        }
        if (bitmap == null) {
            throw new IOException("The image could not be read: " + uri);
        }
        return bitmap;
    }

    private void cropAndFinish() {
        Bitmap cropped = cropImageView.getCroppedImage();
        if (cropped == null) {
            finishWithResult(null, new IOException("Nothing to crop"));
            return;
        }
        // The shape picks format and extension: an oval is saved as lossless PNG, where
        // outputCompressQuality has no effect, and other shapes as JPEG at that quality.
        boolean oval = options.cropShape == CropImageView.CropShape.OVAL;
        // A timestamp names each crop, so every crop gets its own file in the cache.
        File out = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + (oval ? ".png" : ".jpg"));
        try (OutputStream stream = new FileOutputStream(out)) {
            cropped.compress(oval ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, options.outputCompressQuality, stream);
            finishWithResult(Uri.fromFile(out), null);
        } catch (IOException e) {
            finishWithResult(null, e);
        }
    }

    private void finishWithResult(Uri uri, Exception error) {
        Intent result = new Intent();
        // originalUri is sourceUri, which is null when the failure came before any pick.
        result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(sourceUri, uri, error));
        // Callers tell an error by the code 204 and read the error with
        // CropImage.getActivityResult.
        setResult(error == null ? Activity.RESULT_OK : CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared on every destroy, including when the activity is being recreated.
        CropImage.isActive = false;
    }
}
