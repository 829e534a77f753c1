/*
 * Holds the fields of an end-ride JSON reply, which Gson fills from the keys named in each
 * @SerializedName. The class also implements Android's Parcelable, so an instance can be passed
 * between components. writeToParcel flattens the fields in a fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence. The getters and
 * setters only read and replace fields, with no checks or conversion.
 */
package app.talvelor.bike.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EndRideResponse implements Parcelable {

    /**
     * Boxed, so a missing or null JSON value stays null instead of 0. The parcel code marks this
     * case with a presence byte written before the float.
     */
    @SerializedName("journey_time")
    private Float journeyTime;
    @SerializedName("journey_av_speed")
    private String journeyAvSpeed;
    @SerializedName("journey_distance")
    private String journeyDistance;
    @SerializedName("journey_calories")
    private String journeyCalories;
    @SerializedName("journey_carbon")
    private String journeyCarbon;
    /**
     * Boxed like journeyTime, so getEndTimestamp and getAmount can return null. Unboxing that null
     * into a primitive long or double throws NullPointerException.
     */
    @SerializedName("end_timestamp")
    private Long endTimestamp;
    @SerializedName("amount")
    private Double amount;
    @SerializedName("reservation_ended")
    private String reservationEnded;
    @SerializedName("msg")
    private String msg;
    @SerializedName("gmapUrl")
    private String gmapUrl;
    @SerializedName("gmapUrlNew")
    private String gmapUrlNew;
    @SerializedName("bike_category")
    private String bikeCategory;
    /**
     * Primitive, so an absent or null key leaves it false. It crosses the parcel as one byte: 1
     * for true and 0 for false.
     */
    @SerializedName("coupon_used")
    private boolean coupon_used;
    @SerializedName("fare_text_1")
    private String fare_text_1;    @SerializedName("couponData")
    private CouponDetails couponDetails;
    /**
     * couponDetails and destinationDetails are nested objects mapped by Gson. They go through the
     * parcel with their own Parcelable code.
     */
    @SerializedName("destinationData")
    private DestinationDetails destinationDetails;
    @SerializedName("adjustable_str")
    private String adjustable_str;
    @SerializedName("adjusted_str")
    private String adjusted_str;
    @SerializedName("yulu_points")
    private String yuluPoints;

    /**
     * Boxed Boolean with three states: true, false, or null when the key is absent.
     */
    @SerializedName("isAppLockLater")
    private Boolean isAppLockLater;
    @SerializedName("fare_text_2")
    private String fare_text_2;
    @SerializedName("fare_text_3")
    private String fare_text_3;
    @SerializedName("yulu_points_title")
    private String yuluPointsTitle;
    @SerializedName("time_saved")
    private String time_saved;


    /**
     * Rebuilds an instance from a parcel written by writeToParcel. It must read the same fields
     * with the same types in the same order, because a Parcel stores no field names. One extra or
     * missing read shifts every value after it.
     */
    public EndRideResponse(Parcel in) {
        // Reads the presence byte. A 0 means journeyTime was null and no float follows; any other
        // value means a float follows.
        if (in.readByte() == 0) {
            journeyTime = null;
        } else {
            journeyTime = in.readFloat();
        }
        journeyAvSpeed = in.readString();
        journeyDistance = in.readString();
        journeyCalories = in.readString();
        journeyCarbon = in.readString();
        if (in.readByte() == 0) {
            endTimestamp = null;
        } else {
            endTimestamp = in.readLong();
        }
        if (in.readByte() == 0) {
            amount = null;
        } else {
            amount = in.readDouble();
        }
        reservationEnded = in.readString();
        msg = in.readString();
        gmapUrl = in.readString();
        gmapUrlNew = in.readString();
        adjustable_str = in.readString();
        adjusted_str = in.readString();
        bikeCategory = in.readString();
        // Any nonzero byte becomes true, matching the 1 or 0 that writeToParcel writes for
        // coupon_used.
        coupon_used = in.readByte() != 0;
        // The class loader lets the framework find the app class recorded in the parcel. A
        // couponDetails that was null when written comes back as null.
        couponDetails = in.readParcelable(CouponDetails.class.getClassLoader());
        destinationDetails = in.readParcelable(DestinationDetails.class.getClassLoader());
        fare_text_1 = in.readString();
        fare_text_2 = in.readString();
        fare_text_3 = in.readString();
        yuluPoints = in.readString();
        yuluPointsTitle = in.readString();
        time_saved = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to unparcel the class. createFromParcel delegates
     * to the Parcel constructor, and newArray only allocates a typed array filled with nulls.
     */
    public static final Creator<EndRideResponse> CREATOR = new Creator<EndRideResponse>() {
        @Override
        public EndRideResponse createFromParcel(Parcel in) {
            return new EndRideResponse(in);
        }

        @Override
        public EndRideResponse[] newArray(int size) {
            return new EndRideResponse[size];
        }
    };

    public String getAdjustable_str() {
        return adjustable_str;
    }

    public String getAdjusted_str() {
        return adjusted_str;
    }

    public Double getAmount() {
        return amount;
    }

    public Boolean getAppLockLater() {
        return isAppLockLater;
    }

    public String getBikeCategory() {
        return bikeCategory;
    }

    public CouponDetails getCouponDetails() {
        return couponDetails;
    }

    public DestinationDetails getDestinationDetails() {
        return destinationDetails;
    }

    public Long getEndTimestamp() {
        return endTimestamp;
    }

    public String getFare_text_1() {
        return fare_text_1;
    }

    public String getFare_text_2() {
        return fare_text_2;
    }

    public String getFare_text_3() {
        return fare_text_3;
    }

    public String getGmapUrl() {
        return gmapUrl;
    }

    public String getGmapUrlNew() {
        return gmapUrlNew;
    }

    public String getJourneyAvSpeed() {
        return journeyAvSpeed;
    }

    public String getJourneyCalories() {
        return journeyCalories;
    }

    public String getJourneyCarbon() {
        return journeyCarbon;
    }

    public String getJourneyDistance() {
        return journeyDistance;
    }

    public Float getJourneyTime() {
        return journeyTime;
    }

    public String getMsg() {
        return msg;
    }

    public String getReservationEnded() {
        return reservationEnded;
    }

    public String getTime_saved() {
        return time_saved;
    }

    public String getYuluPoints() {
        return yuluPoints;
    }

    public String getYuluPointsTitle() {
        return yuluPointsTitle;
    }

    public boolean isCoupon_used() {
        return coupon_used;
    }

    public void setAdjustable_str(String adjustable_str) {
        this.adjustable_str = adjustable_str;
    }

    public void setAdjusted_str(String adjusted_str) {
        this.adjusted_str = adjusted_str;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setAppLockLater(Boolean appLockLater) {
        isAppLockLater = appLockLater;
    }

    public void setBikeCategory(String bikeCategory) {
        this.bikeCategory = bikeCategory;
    }

    public void setCouponDetails(CouponDetails couponDetails) {
        this.couponDetails = couponDetails;
    }

    public void setCoupon_used(boolean coupon_used) {
        this.coupon_used = coupon_used;
    }

    public void setDestinationDetails(DestinationDetails destinationDetails) {
        this.destinationDetails = destinationDetails;
    }

    public void setEndTimestamp(Long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public void setFare_text_1(String fare_text_1) {
        this.fare_text_1 = fare_text_1;
    }

    public void setFare_text_2(String fare_text_2) {
        this.fare_text_2 = fare_text_2;
    }

    public void setFare_text_3(String fare_text_3) {
        this.fare_text_3 = fare_text_3;
    }

    public void setGmapUrl(String gmapUrl) {
        this.gmapUrl = gmapUrl;
    }

    public void setGmapUrlNew(String gmapUrlNew) {
        this.gmapUrlNew = gmapUrlNew;
    }

    public void setJourneyAvSpeed(String journeyAvSpeed) {
        this.journeyAvSpeed = journeyAvSpeed;
    }

    public void setJourneyCalories(String journeyCalories) {
        this.journeyCalories = journeyCalories;
    }

    public void setJourneyCarbon(String journeyCarbon) {
        this.journeyCarbon = journeyCarbon;
    }

    public void setJourneyDistance(String journeyDistance) {
        this.journeyDistance = journeyDistance;
    }

    public void setJourneyTime(Float journeyTime) {
        this.journeyTime = journeyTime;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setReservationEnded(String reservationEnded) {
        this.reservationEnded = reservationEnded;
    }

    public void setTime_saved(String time_saved) {
        this.time_saved = time_saved;
    }

    public void setYuluPoints(String yuluPoints) {
        this.yuluPoints = yuluPoints;
    }

    public void setYuluPointsTitle(String yuluPointsTitle) {
        this.yuluPointsTitle = yuluPointsTitle;
    }

    /**
     * No-arg constructor used by Gson and by callers. It leaves the boxed fields and strings null
     * and coupon_used false until Gson or the setters fill them.
     */
    public EndRideResponse() {
    }

    /**
     * Writes fields in exactly the order the Parcel constructor reads them, so a new field must go
     * at the same position in both methods. flags is passed on to the nested writeParcelable
     * calls.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: a journeyTime of 12.5 writes byte 1 and then the float 12.5. A null journeyTime
        // writes only byte 0, which tells the reader to skip the float.
        if (journeyTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(journeyTime);
        }
        dest.writeString(journeyAvSpeed);
        dest.writeString(journeyDistance);
        dest.writeString(journeyCalories);
        dest.writeString(journeyCarbon);
        if (endTimestamp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(endTimestamp);
        }
        if (amount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(amount);
        }
        dest.writeString(reservationEnded);
        dest.writeString(msg);
        dest.writeString(gmapUrl);
        dest.writeString(gmapUrlNew);
        dest.writeString(adjustable_str);
        dest.writeString(adjusted_str);
        dest.writeString(bikeCategory);
        // A boolean has no direct Parcel write here, so it is stored as a byte.
        dest.writeByte((byte) (coupon_used ? 1 : 0));
        // writeParcelable also accepts a null couponDetails, which readParcelable turns back into
        // null.
        dest.writeParcelable(couponDetails, flags);
        dest.writeParcelable(destinationDetails, flags);
        dest.writeString(fare_text_1);
        dest.writeString(fare_text_2);
        dest.writeString(fare_text_3);
        dest.writeString(yuluPoints);
        dest.writeString(yuluPointsTitle);
        dest.writeString(time_saved);
    }

    /**
     * 0 declares that the parceled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
