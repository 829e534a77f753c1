package app.talvelor.bike.models.requestObjects;

import com.google.gson.annotations.SerializedName;

/**
 * Request for registering a push token with the backend.
 */
public class FCMPushTokenToBackendRequest extends BaseRequest {

    /**
     * Defaults to "android", so callers only set this to send another OS type.
     */
    @SerializedName("os_type")
    private String os_type="android";

    public FCMPushTokenToBackendRequest() {

    }

    public String getOs_type() {
        return os_type;
    }

    public void setOs_type(String os_type) {
        this.os_type = os_type;
    }
}
