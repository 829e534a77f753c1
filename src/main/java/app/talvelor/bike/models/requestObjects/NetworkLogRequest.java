package app.talvelor.bike.models.requestObjects;

/**
 * One network-quality log entry as the worker posts it: the event, the network's provider, type
 * and strength, when it was recorded and where the user was when it was sent.
 */
public class NetworkLogRequest {

    private String eventName;

    private String provider;

    private String type;

    private String networkStrength;

    private String timestamp;

    private double latitude;

    private double longitude;

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setNetworkStrength(String networkStrength) {
        this.networkStrength = networkStrength;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
