package app.talvelor.bike.models;

/**
 * One zone that the rider asked for: its request id, status ("pending", "accepted"), landmark and
 * place, and once accepted the place of the zone that was added. Coordinates are strings; Gson
 * fills the fields by their names.
 */
public class RequestedYuluZoneData {

    private int id;

    private String status;

    private String landmark;

    private String latitude;

    private String longitude;

    private String added_yz_latitude;

    private String added_yz_longitude;

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAdded_yz_latitude() {
        return added_yz_latitude;
    }

    public String getAdded_yz_longitude() {
        return added_yz_longitude;
    }
}
