/*
 * Describes an open journey and is carried inside the combined reply. It holds the status, journey
 * id, server start time and timer, device identifiers, bike category and group, lock type, a
 * battery value, a coupon, a test-ride start point, the remaining time and device info, each
 * mapped from its JSON key by Gson. writeToParcel and the Parcel constructor move only the first
 * eleven values, openJourneyStatus through batteryCharge, in the same order. So coupon,
 * isTestRide, the test-ride coordinates, remainingTime and device_info come back from a Parcel as
 * null or 0.
 */
package app.talvelor.bike.models.keepAndHasJourney;

import android.os.Parcel;
import android.os.Parcelable;

import app.talvelor.bike.lease.models.DeviceInfo;
import app.talvelor.bike.models.Coupon;

import com.google.gson.annotations.SerializedName;

/**
 * The class has no no-argument constructor, so Gson creates instances without running one. Fields
 * missing from the JSON keep their zero or null defaults.
 */
public class HasOpenJourneyResponse implements Parcelable {
    // general details
    @SerializedName("openJourneyStatus")
    private boolean openJourneyStatus;
    @SerializedName("journeyId")
    private String journeyId;
    @SerializedName("serverStartTime")
    private long serverStartTime;
    @SerializedName("timerSeconds")
    private long timerSeconds;
    @SerializedName("imei")
    private String imei;
    @SerializedName("mac")
    private String mac;
    @SerializedName("bikeId")
    private String bikeId;
    @SerializedName("bike_category")
    private int bike_category;
    @SerializedName("bike_group")
    private int bike_group;
    @SerializedName("lock_type")
    private String lockType;
    /**
     * The field is a boxed Double so that a missing key stays null. In a Parcel, that null is
     * encoded by a leading flag byte.
     */
    @SerializedName("onboard_bat_v")
    private Double batteryCharge;
    @SerializedName("coupon")
    private Coupon coupon;
    @SerializedName("start_latitude")
    private Double testRideStartLatitude;
    @SerializedName("start_longitude")
    private Double testRideStartLongitude;
    /**
     * This is kept as the int sent under is_test_ride, and there is no boolean view of it here.
     */
    @SerializedName("is_test_ride")
    private int isTestRide;

    @SerializedName("remaining_time")
    private Long remainingTime;

    @SerializedName("device_info")
    private DeviceInfo device_info;

    /**
     * Reads values in the order writeToParcel writes them and stops after batteryCharge. Any field
     * added to the Parcel needs a matching write and read at the same position.
     */
    public HasOpenJourneyResponse(Parcel in) {
        openJourneyStatus = in.readByte() != 0;
        journeyId = in.readString();
        serverStartTime = in.readLong();
        timerSeconds = in.readLong();
        imei = in.readString();
        mac = in.readString();
        bikeId = in.readString();
        bike_category = in.readInt();
        bike_group = in.readInt();
        lockType = in.readString();
        // A flag byte of 0 means null was written, and anything else means a double follows. For
        // example, a value of 38.5 is written as byte 1 and then 38.5, and is read back in the
        // same two steps.
        if (in.readByte() == 0) {
            batteryCharge = null;
        } else {
            batteryCharge = in.readDouble();
        }
    }

    /**
     * Android finds this CREATOR by name when readParcelable rebuilds the nested reply inside
     * HasOpenAndKeepResponse.
     */
    public static final Creator<HasOpenJourneyResponse> CREATOR = new Creator<HasOpenJourneyResponse>() {
        @Override
        public HasOpenJourneyResponse createFromParcel(Parcel in) {
            return new HasOpenJourneyResponse(in);
        }

        @Override
        public HasOpenJourneyResponse[] newArray(int size) {
            return new HasOpenJourneyResponse[size];
        }
    };

    public Double getBatteryCharge() {
        return batteryCharge;
    }

    public String getBikeId() {
        return bikeId;
    }

    public int getBike_category() {
        return bike_category;
    }

    public int getBike_group() {
        return bike_group;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public DeviceInfo getDevice_info() {
        return device_info;
    }

    public String getImei() {
        return imei;
    }

    public int getIsTestRide() {
        return isTestRide;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public String getLockType() {
        return lockType;
    }

    public String getMac() {
        return mac;
    }

    public boolean getOpenJourneyStatus() {
        return openJourneyStatus;
    }

    public Long getRemainingTime() {
        return remainingTime;
    }

    public long getServerStartTime() {
        return serverStartTime;
    }

    public Double getTestRideStartLatitude() {
        return testRideStartLatitude;
    }

    public Double getTestRideStartLongitude() {
        return testRideStartLongitude;
    }

    public long getTimerSeconds() {
        return timerSeconds;
    }

    /**
     * This returns the same field as getOpenJourneyStatus.
     */
    public boolean isOpenJourneyStatus() {
        return openJourneyStatus;
    }

    public void setBatteryCharge(Double batteryCharge) {
        this.batteryCharge = batteryCharge;
    }

    public void setBikeId(String bikeId) {
        this.bikeId = bikeId;
    }

    public void setBike_category(int bike_category) {
        this.bike_category = bike_category;
    }

    public void setBike_group(int bike_group) {
        this.bike_group = bike_group;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public void setDevice_info(DeviceInfo device_info) {
        this.device_info = device_info;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIsTestRide(int isTestRide) {
        this.isTestRide = isTestRide;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public void setLockType(String lockType) {
        this.lockType = lockType;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setOpenJourneyStatus(boolean openJourneyStatus) {
        this.openJourneyStatus = openJourneyStatus;
    }

    public void setRemainingTime(Long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public void setServerStartTime(long serverStartTime) {
        this.serverStartTime = serverStartTime;
    }

    public void setTestRideStartLatitude(Double testRideStartLatitude) {
        this.testRideStartLatitude = testRideStartLatitude;
    }

    public void setTestRideStartLongitude(Double testRideStartLongitude) {
        this.testRideStartLongitude = testRideStartLongitude;
    }

    public void setTimerSeconds(long timerSeconds) {
        this.timerSeconds = timerSeconds;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each value uses the writer matching its reader in the constructor: a byte for the
        // boolean, longs for the two times, and ints for category and group.
        dest.writeByte((byte) (openJourneyStatus ? 1 : 0));
        dest.writeString(journeyId);
        dest.writeLong(serverStartTime);
        dest.writeLong(timerSeconds);
        dest.writeString(imei);
        dest.writeString(mac);
        dest.writeString(bikeId);
        dest.writeInt(bike_category);
        dest.writeInt(bike_group);
        dest.writeString(lockType);
        // Passing a null Double to writeDouble would throw on unboxing. The flag byte therefore
        // decides whether the double is written at all, and the reader checks the same byte.
        if (batteryCharge == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(batteryCharge);
        }
    }
}
