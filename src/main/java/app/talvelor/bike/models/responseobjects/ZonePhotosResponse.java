/*
 * Holds an array of image strings. The constructor and setter store the given array itself and the
 * getter returns it, so changes to the array show through all three.
 */
package app.talvelor.bike.models.responseobjects;

public final class ZonePhotosResponse {

    public static final int $stable = 8;
    private String[] images;

    public ZonePhotosResponse(String[] images) {
        this.images = images;
    }

    public final String[] getImages() {
        return images;
    }

    public final void setImages(String[] images) {
        this.images = images;
    }
}
