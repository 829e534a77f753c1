package app.talvelor.bike.ui.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entry point of the image cropper: callers set the static flags for the next crop, build the
 * cropper's intent with {@link #activity()} and read its answer with
 * {@link #getActivityResult(Intent)}.
 *
 * <p>The flags are shared: callers name them differently. The image comes from the gallery when
 * fromGallery, isGallery, isFromGallery, isGalleryPick or setPickFromGallery(true) is set, or
 * useCamera is false; else from the camera. The window is an oval (profile photo) when
 * cropProfile, isProfilePhoto, isOvalCrop or cropAllowed is true. skipCrop true, or isEnabled
 * false, returns the picked image as it is. Building an intent reads the per-launch flags and
 * clears them for the next launch.
 */
public final class CropImage {

    /** The request code the callers check for the cropper's answer. */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    /** The result code of a crop that failed; the result's error says why. */
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    public static final String CROP_IMAGE_EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS";
    public static final String CROP_IMAGE_EXTRA_BUNDLE = "CROP_IMAGE_EXTRA_BUNDLE";
    public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";
    static final String CROP_IMAGE_EXTRA_FROM_GALLERY = "CROP_IMAGE_EXTRA_FROM_GALLERY";
    static final String CROP_IMAGE_EXTRA_SKIP_CROP = "CROP_IMAGE_EXTRA_SKIP_CROP";

    /* Image source of the next launch; null means not set by this launch's caller. */
    public static Boolean fromGallery;
    public static Boolean isGallery;
    public static Boolean isFromGallery;
    public static Boolean isGalleryPick;
    public static Boolean useCamera;
    private static Boolean pickFromGallery;

    /* Oval (profile photo) window of the next launch. */
    public static Boolean cropProfile;
    public static Boolean isProfilePhoto;
    public static Boolean isOvalCrop;
    public static Boolean cropAllowed;

    /* Returns the picked image uncropped on the next launch. */
    public static Boolean skipCrop;

    /** Cropping is on; when false the picked image is returned uncropped. */
    public static boolean isEnabled = true;

    /** True while the cropper's screen is open. */
    public static boolean isActive = false;

    private CropImage() {
    }

    public static void setPickFromGallery(boolean fromGallery) {
        pickFromGallery = fromGallery;
    }

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    public static ActivityBuilder activityBuilder() {
        return new ActivityBuilder();
    }

    /** The cropper's answer in the intent it returned, or null when there is none. */
    public static ActivityResult getActivityResult(Intent data) {
        return data != null ? (ActivityResult) data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT) : null;
    }

    private static boolean isSet(Boolean flag) {
        return Boolean.TRUE.equals(flag);
    }

    static boolean takeFromGallery() {
        boolean gallery = isSet(fromGallery) || isSet(isGallery) || isSet(isFromGallery)
                || isSet(isGalleryPick) || isSet(pickFromGallery) || Boolean.FALSE.equals(useCamera);
        fromGallery = null;
        isGallery = null;
        isFromGallery = null;
        isGalleryPick = null;
        pickFromGallery = null;
        useCamera = null;
        return gallery;
    }

    static boolean takeOval() {
        boolean oval = isSet(cropProfile) || isSet(isProfilePhoto) || isSet(isOvalCrop) || isSet(cropAllowed);
        cropProfile = null;
        isProfilePhoto = null;
        isOvalCrop = null;
        cropAllowed = null;
        return oval;
    }

    static boolean takeSkipCrop() {
        boolean skip = isSet(skipCrop) || !isEnabled;
        skipCrop = null;
        return skip;
    }

    /** Builds the intent that opens the cropper with its options. */
    public static final class ActivityBuilder {
        public final CropImageOptions options;

        public ActivityBuilder() {
            options = new CropImageOptions();
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            options.guidelines = guidelines;
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            options.cropShape = cropShape;
            return this;
        }

        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            options.aspectRatioX = aspectRatioX;
            options.aspectRatioY = aspectRatioY;
            options.fixAspectRatio = true;
            return this;
        }

        public Intent getIntent(Context context) {
            if (takeOval()) {
                options.cropShape = CropImageView.CropShape.OVAL;
                options.fixAspectRatio = true;
                options.aspectRatioX = 1;
                options.aspectRatioY = 1;
            }
            Intent intent = new Intent(context, CropImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable(CROP_IMAGE_EXTRA_OPTIONS, options);
            bundle.putBoolean(CROP_IMAGE_EXTRA_FROM_GALLERY, takeFromGallery());
            bundle.putBoolean(CROP_IMAGE_EXTRA_SKIP_CROP, takeSkipCrop());
            intent.putExtra(CROP_IMAGE_EXTRA_BUNDLE, bundle);
            return intent;
        }
    }

    /** The cropper's answer: the cropped image's uri, or the error that stopped the crop. */
    public static final class ActivityResult extends CropImageView.CropResult implements Parcelable {

        public ActivityResult(Uri originalUri, Uri uri, Exception error) {
            super(originalUri, uri, error);
        }

        ActivityResult(Parcel in) {
            super((Uri) in.readParcelable(Uri.class.getClassLoader()),
                    (Uri) in.readParcelable(Uri.class.getClassLoader()),
                    (Exception) in.readSerializable());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(originalUri, flags);
            dest.writeParcelable(uri, flags);
            dest.writeSerializable(error);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult(in);
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}
