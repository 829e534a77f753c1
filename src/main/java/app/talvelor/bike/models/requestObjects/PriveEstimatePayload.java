package app.talvelor.bike.models.requestObjects;

/**
 * Body of the prive bill estimate: the booking window in epoch seconds, where the user is and the
 * bike category picked.
 */
public class PriveEstimatePayload {

    private long start_time;

    private long end_time;

    private double latitude;

    private double longitude;

    private int bikeCategory;

    public PriveEstimatePayload(long start_time, long end_time) {
        this.start_time = start_time;
        this.end_time = end_time;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setBikeCategory(int bikeCategory) {
        this.bikeCategory = bikeCategory;
    }
}
