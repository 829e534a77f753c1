/*
 * Bundles a push token and a device id with an OS tag, which Gson sends to the backend as JSON.
 */
package app.talvelor.bike.models.requestObjects;

import com.google.gson.annotations.SerializedName;

public class FCMPushTokenToBackendRequest extends BaseRequest {

    /**
     * Starts as "android" for every new instance; setOs_type can still replace it.
     */
    @SerializedName("os_type")
    private String os_type="android";

    @SerializedName("fcm_token")
    private String fcmToken;

    @SerializedName("device_id")
    private String deviceId;

    /**
     * Leaves fcmToken and deviceId null until their setters run.
     */
    public FCMPushTokenToBackendRequest() {

    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getOs_type() {
        return os_type;
    }

    public void setOs_type(String os_type) {
        this.os_type = os_type;
    }
}
