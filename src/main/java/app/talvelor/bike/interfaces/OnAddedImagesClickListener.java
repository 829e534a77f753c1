package app.talvelor.bike.interfaces;

/**
 * Callback given the list position of an added image that was tapped.
 */
public interface OnAddedImagesClickListener {
    void onImageClick(int position);
}
