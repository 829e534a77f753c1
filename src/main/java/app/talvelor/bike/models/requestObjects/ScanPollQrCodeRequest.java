/*
 * Bundles a journey id with its position, lock state, BLE state, zone identifier and a device
 * string for Gson. Coordinates and statuses are primitives, so unset ones are sent as 0 rather
 * than omitted.
 */
package app.talvelor.bike.models.requestObjects;

import com.google.gson.annotations.SerializedName;

public class ScanPollQrCodeRequest extends BaseRequest {

    /**
     * Uses the camelCase key journeyId, not journey_id.
     */
    @SerializedName("journeyId")
    private String journeyId;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("lock")
    private int lockStatus;

    /**
     * Read and written through getBleStatus and setBleStatus, and sent under the key ble.
     */
    @SerializedName("ble")
    private int ble_status;

    @SerializedName("zone_identifier")
    private String zoneIdentifier;

    /**
     * Goes out under the key imei despite its field name, and starts null.
     */
    @SerializedName("imei")
    private String version;

    public int getBleStatus() {
        return ble_status;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public double getLatitude() {
        return latitude;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getZoneIdentifier() {
        return zoneIdentifier;
    }

    public void setBleStatus(int ble_status) {
        this.ble_status = ble_status;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setZoneIdentifier(String zoneIdentifier) {
        this.zoneIdentifier = zoneIdentifier;
    }
}
