package app.talvelor.bike.interfaces;

/**
 * Callback that says whether the gallery or the camera was picked as the image source.
 */
public interface OnImageOptionSelectListener {
    void onGallerySelected();

    void onCameraSelected();
}
