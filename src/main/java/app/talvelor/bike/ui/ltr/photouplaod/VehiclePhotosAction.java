/*
 * Actions raised on the vehicle photos screen: tapping a photo with its Uri and info, removing a
 * photo, and pressing upload. Each nested subclass calls the int constructor with 0. That
 * constructor ignores its argument and delegates to the private no-argument one.
 */
package app.talvelor.bike.ui.ltr.photouplaod;

import android.net.Uri;

import app.talvelor.bike.models.ltrPhotoUpload.VehiclePhotoInfo;

public abstract class VehiclePhotosAction {
    public VehiclePhotosAction(int defaultConstructorMarker) {
        this();
    }

    private VehiclePhotosAction() {
    }

    public static final class OnPhotoClicked extends VehiclePhotosAction {
        public final VehiclePhotoInfo photoInfo;

        public final Uri uri;

        public OnPhotoClicked(Uri uri, VehiclePhotoInfo photoInfo) {
            super(0);
            this.photoInfo = photoInfo;
            this.uri = uri;
        }
    }

    public static final class OnPhotoRemoveClicked extends VehiclePhotosAction {
        public final VehiclePhotoInfo photoInfo;

        public OnPhotoRemoveClicked(VehiclePhotoInfo photoInfo) {
            super(0);
            this.photoInfo = photoInfo;
        }
    }

    public static final class OnUploadClicked extends VehiclePhotosAction {
        /**
         * Carries no data and has a private constructor, so this single shared instance stands for
         * every upload click and can be compared by identity.
         */
        public static final OnUploadClicked INSTANCE = new OnUploadClicked();

        private OnUploadClicked() {
            super(0);
        }
    }
}
