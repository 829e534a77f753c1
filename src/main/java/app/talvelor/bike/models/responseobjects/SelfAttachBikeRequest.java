/*
 * Request body that Gson serializes: a location, a bike name and two flags, added to the fields of
 * BaseRequest. Each value is set through its setter before the request is sent, and each annotated
 * key is the name it is sent under.
 */
package app.talvelor.bike.models.responseobjects;

import app.talvelor.bike.models.requestObjects.BaseRequest;

import com.google.gson.annotations.SerializedName;

public class SelfAttachBikeRequest extends BaseRequest {

    /**
     * Primitive doubles, so coordinates that are never set go out as 0.0 rather than being left
     * out.
     */
    @SerializedName("longitude")
    private double longitude;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("bike_name")
    private String bikeName;

    /**
     * False unless setReplacement(true) is called.
     */
    @SerializedName("is_replacement")
    private boolean isReplacement;

    /**
     * Starts true, so the request sends clear_payment true unless setClearPayment(false) is called
     * before serialization.
     */
    @SerializedName("clear_payment")
    private boolean clearPayment = true;

    public String getBikeName() {
        return bikeName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isClearPayment() {
        return clearPayment;
    }

    public boolean isReplacement() {
        return isReplacement;
    }

    public void setBikeName(String bikeName) {
        this.bikeName = bikeName;
    }

    public void setClearPayment(boolean clearPayment) {
        this.clearPayment = clearPayment;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setReplacement(boolean replacement) {
        isReplacement = replacement;
    }
}
