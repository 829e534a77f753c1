/*
 * Collects the values sent to end a ride on the server: lock, BLE and power state, position,
 * signal strength, flags for forced, paid and checked ends, a status, a time and an optional
 * joyride user. Gson maps each field to its annotated key. The class also parcels itself field by
 * field. writeToParcel and createFromParcel must keep exactly the same order and types, or every
 * later read is misaligned.
 */
package app.talvelor.bike.models.requestObjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class ServerEndRideRequest extends BaseRequest {
    public static final Parcelable.Creator<ServerEndRideRequest> CREATOR = new Creator();
    public static final int $stable = 8;

    /**
     * Starts at 1, so a new request reports ble as 1 until setBle changes it.
     */
    @SerializedName("ble")
    private int ble = 1;

    @SerializedName("ble_connected")
    private int ble_connected;

    /**
     * Boxed Booleans here and for pay_and_end allow a third, unset state of null beside true and
     * false.
     */
    @SerializedName("forcedEnd")
    private Boolean forcedEnd;

    @SerializedName("journeyId")
    private String journeyId;

    @SerializedName("joyride_user")
    private JoyrideUser joyrideUser;

    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("lock")
    private int lock;

    @SerializedName("longitude")
    private Double longitude;

    @SerializedName("pay_and_end")
    private Boolean pay_and_end;

    @SerializedName("power_off")
    private int powerOff;

    @SerializedName("rssi_value")
    private Integer rssiValue;

    /**
     * Primitive false by default, while serverEndRideCheck below starts true; both go into the
     * parcel as 1 or 0.
     */
    @SerializedName("skip_pre_end_check")
    private boolean skipPreEndCheck;

    /**
     * Defaults to true, so server_end_ride_check is sent as true unless cleared.
     */
    @SerializedName("server_end_ride_check")
    private boolean serverEndRideCheck = true;

    @SerializedName("status")
    private String status;

    @SerializedName("time")
    private String time;

    public ServerEndRideRequest() {
        // Every base field takes BaseRequest's default (mask 65535 of the compiled form: all 16 defaulted).
        super();
    }

    public final int getBle() {
        return this.ble;
    }

    public final int getBle_connected() {
        return this.ble_connected;
    }

    public final Boolean getForcedEnd() {
        return this.forcedEnd;
    }

    public final String getJourneyId() {
        return this.journeyId;
    }

    public final JoyrideUser getJoyrideUser() {
        return this.joyrideUser;
    }

    public final Double getLatitude() {
        return this.latitude;
    }

    public final int getLock() {
        return this.lock;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    public final Boolean getPay_and_end() {
        return this.pay_and_end;
    }

    public final int getPowerOff() {
        return this.powerOff;
    }

    public final Integer getRssiValue() {
        return this.rssiValue;
    }

    public final boolean getServerEndRideCheck() {
        return this.serverEndRideCheck;
    }

    public final boolean getSkipPreEndCheck() {
        return this.skipPreEndCheck;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTime() {
        return this.time;
    }

    public final void setBle(int ble) {
        this.ble = ble;
    }

    public final void setBle_connected(int ble_connected) {
        this.ble_connected = ble_connected;
    }

    public final void setForcedEnd(Boolean forcedEnd) {
        this.forcedEnd = forcedEnd;
    }

    public final void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public final void setJoyrideUser(JoyrideUser joyrideUser) {
        this.joyrideUser = joyrideUser;
    }

    public final void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public final void setLock(int lock) {
        this.lock = lock;
    }

    public final void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public final void setPay_and_end(Boolean pay_and_end) {
        this.pay_and_end = pay_and_end;
    }

    public final void setPowerOff(int powerOff) {
        this.powerOff = powerOff;
    }

    public final void setRssiValue(Integer rssiValue) {
        this.rssiValue = rssiValue;
    }

    public final void setServerEndRideCheck(boolean serverEndRideCheck) {
        this.serverEndRideCheck = serverEndRideCheck;
    }

    public final void setSkipPreEndCheck(boolean skipPreEndCheck) {
        this.skipPreEndCheck = skipPreEndCheck;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A marker is written first, then the end-ride fields; the joyride user is not carried.
        parcel.writeInt(1);
        // ble and ble_connected are primitives, written as plain ints right after the marker.
        parcel.writeInt(this.ble);
        parcel.writeInt(this.ble_connected);
        // writeValue tags the value with its type and also accepts null, which a primitive write
        // could not; every boxed field goes through this path.
        parcel.writeValue(this.forcedEnd);
        // writeString also carries null, so an unset journeyId comes back null.
        parcel.writeString(this.journeyId);
        parcel.writeValue(this.latitude);
        parcel.writeInt(this.lock);
        parcel.writeValue(this.longitude);
        parcel.writeValue(this.pay_and_end);
        parcel.writeInt(this.powerOff);
        parcel.writeValue(this.rssiValue);
        // Booleans travel as ints: true becomes 1 and false becomes 0.
        parcel.writeInt(this.skipPreEndCheck ? 1 : 0);
        parcel.writeInt(this.serverEndRideCheck ? 1 : 0);
        parcel.writeString(this.status);
        parcel.writeString(this.time);
    }

    public static final class Creator implements Parcelable.Creator<ServerEndRideRequest> {
        public final ServerEndRideRequest createFromParcel(Parcel parcel) {
            // Rebuilds the instance from the sender's values, in the order they were written.
            parcel.readInt();
            // The reads that follow overwrite the constructor's defaults (ble 1,
            // serverEndRideCheck true), and joyrideUser stays null.
            ServerEndRideRequest request = new ServerEndRideRequest();
            request.setBle(parcel.readInt());
            request.setBle_connected(parcel.readInt());
            // readValue returns whatever writeValue stored, null included, so an unset forcedEnd
            // is still null here.
            request.setForcedEnd((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
            request.setJourneyId(parcel.readString());
            request.setLatitude((Double) parcel.readValue(Double.class.getClassLoader()));
            request.setLock(parcel.readInt());
            request.setLongitude((Double) parcel.readValue(Double.class.getClassLoader()));
            request.setPay_and_end((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
            request.setPowerOff(parcel.readInt());
            request.setRssiValue((Integer) parcel.readValue(Integer.class.getClassLoader()));
            // Any nonzero int reads as true. For example, skipPreEndCheck true writes 1, and 1 !=
            // 0 gives true again.
            request.setSkipPreEndCheck(parcel.readInt() != 0);
            request.setServerEndRideCheck(parcel.readInt() != 0);
            // status and time are the last two strings written, so they must stay the last two
            // read.
            request.setStatus(parcel.readString());
            request.setTime(parcel.readString());
            return request;
        }

        /**
         * Slots start as null.
         */
        public final ServerEndRideRequest[] newArray(int size) {
            return new ServerEndRideRequest[size];
        }
    }
}
