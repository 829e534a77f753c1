/*
 * Carries a status reply for an order: availability, order id and status, bike identity, start,
 * end and booking times as longs, battery, distance, category, lock type, a web view URL and
 * nested DeviceInfo. Gson fills the fields from the annotated JSON keys, and the object also
 * crosses Android components as a Parcelable. writeToParcel and the Parcel constructor share one
 * field order and use marker bytes for the nullable Boolean and Integer, so the two must change
 * together.
 */
package app.talvelor.bike.prive.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.talvelor.bike.lease.models.DeviceInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PriveStatusResponse implements Parcelable, Serializable {
    /**
     * Android uses this static hook to recreate instances from a parcel; it calls the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<PriveStatusResponse> CREATOR = new Parcelable.Creator<PriveStatusResponse>() {
        @Override
        public PriveStatusResponse createFromParcel(Parcel in) {
            return new PriveStatusResponse(in);
        }

        @Override
        public PriveStatusResponse[] newArray(int size) {
            return new PriveStatusResponse[size];
        }
    };
    @SerializedName("is_prive_available")
    private Boolean isPriveAvailable;
    @SerializedName("order_status")
    private String orderStatus;
    @SerializedName("order_id")
    private Integer orderId;
    @SerializedName("bike_name")
    private String bikeName;
    @SerializedName("bike_BLE")
    private String bikeBLE;
    @SerializedName("imei")
    private String imei;
    @SerializedName("start_date")
    private long startDate;
    @SerializedName("end_date")
    private long endDate;
    @SerializedName("booking_date")
    private long bookingDate;
    @SerializedName("battery_percentage")
    private Double batteryPercentage;
    @SerializedName("estimated_distance")
    private String estimatedDistance;
    @SerializedName("bike_category")
    private int bikeCategory;
    @SerializedName("lock_type")
    private String lockType;
    @SerializedName("webview_url")
    private String webViewUrl;
    @SerializedName("device_info")
    private DeviceInfo device_info;

    public PriveStatusResponse(Parcel in) {
        byte tmpIsPriveAvailable = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value gives
        // false. For example, the 2 written for false reads back as false.
        isPriveAvailable = tmpIsPriveAvailable == 0 ? null : tmpIsPriveAvailable == 1;
        orderStatus = in.readString();
        // A 0 flag byte means orderId was null and no int follows; otherwise the int comes next.
        if (in.readByte() == 0) {
            orderId = null;
        } else {
            orderId = in.readInt();
        }
        bikeName = in.readString();
        bikeBLE = in.readString();
        imei = in.readString();
        startDate = in.readLong();
        endDate = in.readLong();
        bookingDate = in.readLong();
        // The double is read back unconditionally, so a null battery written as 0 comes back as
        // 0.0 rather than null.
        batteryPercentage = in.readDouble();
        estimatedDistance = in.readString();
        bikeCategory = in.readInt();
        lockType = in.readString();
        webViewUrl = in.readString();
        // The DeviceInfo class loader lets the parcel resolve that class when unparceling; a null
        // device_info written by writeParcelable reads back as null.
        device_info = in.readParcelable(DeviceInfo.class.getClassLoader());
    }

    public Double getBatteryPercentage() {
        return batteryPercentage;
    }

    public String getBikeBLE() {
        return bikeBLE;
    }

    public int getBikeCategory() {
        return bikeCategory;
    }

    public String getBikeName() {
        return bikeName;
    }

    public long getBookingDate() {
        return bookingDate;
    }

    public DeviceInfo getDevice_info() {
        return device_info;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getEstimatedDistance() {
        return estimatedDistance;
    }

    public String getImei() {
        return imei;
    }

    public Boolean getIsPriveAvailable() {
        return isPriveAvailable;
    }

    public String getLockType() {
        return lockType;
    }

    /**
     * Unboxes orderId into an int, so it throws NullPointerException when the order id is null.
     * That happens, for example, after parsing JSON with no order_id, or after a parcel whose flag
     * byte was 0.
     */
    public int getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * Reads the same field as getIsPriveAvailable; setPriveAvailable and setIsPriveAvailable
     * likewise both write isPriveAvailable.
     */
    public Boolean getPriveAvailable() {
        return isPriveAvailable;
    }

    public long getStartDate() {
        return startDate;
    }

    public String getWebViewUrl() {
        return webViewUrl;
    }

    public void setBatteryPercentage(Double batteryPercentage) {
        this.batteryPercentage = batteryPercentage;
    }

    public void setBikeBLE(String bikeBLE) {
        this.bikeBLE = bikeBLE;
    }

    public void setBikeCategory(int bikeCategory) {
        this.bikeCategory = bikeCategory;
    }

    public void setBikeName(String bikeName) {
        this.bikeName = bikeName;
    }

    public void setBookingDate(long bookingDate) {
        this.bookingDate = bookingDate;
    }

    public void setDevice_info(DeviceInfo device_info) {
        this.device_info = device_info;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setEstimatedDistance(String estimatedDistance) {
        this.estimatedDistance = estimatedDistance;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIsPriveAvailable(Boolean isPriveAvailable) {
        this.isPriveAvailable = isPriveAvailable;
    }

    public void setLockType(String lockType) {
        this.lockType = lockType;
    }

    /**
     * A call with an int argument picks this overload over setOrderId(Integer); both store the
     * value in the boxed field.
     */
    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPriveAvailable(Boolean priveAvailable) {
        isPriveAvailable = priveAvailable;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setWebViewUrl(String webViewUrl) {
        this.webViewUrl = webViewUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the Boolean as 0 for null, 1 for true and 2 for false, so the constructor can
        // restore null.
        parcel.writeByte((byte) (isPriveAvailable == null ? 0 : isPriveAvailable ? 1 : 2));
        parcel.writeString(orderStatus);
        if (orderId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(orderId);
        }
        parcel.writeString(bikeName);
        parcel.writeString(bikeBLE);
        parcel.writeString(imei);
        parcel.writeLong(startDate);
        parcel.writeLong(endDate);
        parcel.writeLong(bookingDate);
        // writeDouble takes a primitive, so a null battery value is written as 0 instead of being
        // unboxed.
        if (batteryPercentage == null) {
            parcel.writeDouble(0);
        } else {
            parcel.writeDouble(batteryPercentage);
        }
        parcel.writeString(estimatedDistance);
        parcel.writeInt(bikeCategory);
        parcel.writeString(lockType);
        parcel.writeString(webViewUrl);
        // writeParcelable passes the flags on to DeviceInfo's own writeToParcel.
        parcel.writeParcelable(device_info, flags);
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }
}
