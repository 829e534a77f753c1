package app.talvelor.bike.models.yuluZone;

/**
 * One zone of the zone response: its place as string coordinates and the description shown as the
 * marker title. Gson fills the fields by their names.
 */
public class YuluZoneData {

    private String latitude;

    private String longitude;

    private String description;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getDescription() {
        return description;
    }
}
