/*
 * Carries the result of ending a ride, filled by Gson from JSON through the @SerializedName keys
 * and able to move between Android components as a Parcelable. writeToParcel flattens every field
 * in one fixed order, and the Parcel constructor reads them back in that same order; CREATOR calls
 * that constructor. The two lists must stay in step, because a parcel holds no field names and a
 * shifted read would put one field's bytes into another. Nullable numbers go behind a one-byte
 * presence flag, booleans go as single bytes, and the coupon and destination objects go as nested
 * parcelables.
 */
package app.talvelor.bike.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LeaseEndRideResponse implements Parcelable {

    /**
     * Lets Android rebuild instances from a parcel: createFromParcel hands the parcel to the
     * Parcel constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<LeaseEndRideResponse> CREATOR = new Creator<LeaseEndRideResponse>() {
        @Override
        public LeaseEndRideResponse createFromParcel(Parcel in) {
            return new LeaseEndRideResponse(in);
        }

        @Override
        public LeaseEndRideResponse[] newArray(int size) {
            return new LeaseEndRideResponse[size];
        }
    };
    /**
     * Boxed Float rather than float, so a missing journey_time stays null; the parcel code keeps
     * that null with a flag byte instead of turning it into 0.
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
     * Boxed like journeyTime and amount, so an absent key stays null; these three numbers are the
     * only fields written behind a presence byte.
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
    /**
     * isInZone is written to and read from the parcel as one byte, right after coupon_used.
     */
    @SerializedName("is_in_zone")
    private boolean isInZone;
    @SerializedName("adjustable_str")
    private String adjustable_str;
    @SerializedName("adjusted_str")
    private String adjusted_str;
    @SerializedName("bike_category")
    private String bikeCategory;
    /**
     * Stored in the parcel as a single byte, 1 for true and 0 for false.
     */
    @SerializedName("coupon_used")
    private boolean coupon_used;
    /**
     * Nested objects go through writeParcelable and readParcelable; a null value is written as
     * null and read back as null.
     */
    @SerializedName("couponData")
    private CouponDetails couponDetails;
    @SerializedName("destinationData")
    private DestinationDetails destinationDetails;
    @SerializedName("fare_text_1")
    private String fare_text_1;
    @SerializedName("fare_text_2")
    private String fare_text_2;
    @SerializedName("fare_text_3")
    private String fare_text_3;
    @SerializedName("yulu_points")
    private String yuluPoints;
    @SerializedName("yulu_points_title")
    private String yuluPointsTitle;
    @SerializedName("time_saved")
    private String time_saved;
    @SerializedName("time_left")
    private String time_left;
    @SerializedName("days_left")
    private String days_left;
    @SerializedName("bike_name")
    private String bike_name;
    /**
     * Kept as a String, unlike endTimestamp which is a Long, so it goes through the parcel with
     * writeString rather than behind a flag byte.
     */
    @SerializedName("start_timestamp")
    private String start_timestamp;

    /**
     * Gives Gson a no-argument constructor to start from; every field begins null or false until
     * the JSON fills it.
     */
    public LeaseEndRideResponse() {
        // Default empty constructor
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; adding, removing or moving a
     * field in one method without the other misaligns every later read.
     */
    public LeaseEndRideResponse(Parcel in) {
        // A presence byte of 0 means journeyTime was null and no float follows. Any other value
        // means a float follows: for example, 12.5f was written as byte 1 and then the float, and
        // reads back as 12.5f.
        if (in.readByte() == 0) {
            journeyTime = null;
        } else {
            journeyTime = in.readFloat();
        }
        // readString and writeString carry null strings on their own, so string fields need no
        // flag byte.
        journeyAvSpeed = in.readString();
        journeyDistance = in.readString();
        journeyCalories = in.readString();
        journeyCarbon = in.readString();
        // Uses the same flag-then-value pattern as journeyTime, first for the Long end timestamp
        // and then for the Double amount.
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
        // Booleans come back from single bytes, and any non-zero value reads as true.
        coupon_used = in.readByte() != 0;
        isInZone = in.readByte() != 0;
        // The class loader lets the parcel find each nested class while rebuilding it; the coupon
        // object is read before the destination object, matching the write order.
        couponDetails = in.readParcelable(CouponDetails.class.getClassLoader());
        destinationDetails = in.readParcelable(DestinationDetails.class.getClassLoader());
        // The remaining strings run from fare_text_1 to start_timestamp in the same order that
        // writeToParcel writes them.
        fare_text_1 = in.readString();
        fare_text_2 = in.readString();
        fare_text_3 = in.readString();
        yuluPoints = in.readString();
        yuluPointsTitle = in.readString();
        time_saved = in.readString();
        time_left = in.readString();
        days_left = in.readString();
        bike_name = in.readString();
        start_timestamp = in.readString();
    }

    public String getAdjustable_str() {
        return adjustable_str;
    }

    public String getAdjusted_str() {
        return adjusted_str;
    }

    public Double getAmount() {
        return amount;
    }

    public String getBikeCategory() {
        return bikeCategory;
    }

    public String getBike_name() {
        return bike_name;
    }

    public CouponDetails getCouponDetails() {
        return couponDetails;
    }

    public String getDays_left() {
        return days_left;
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

    public String getStart_timestamp() {
        return start_timestamp;
    }

    public String getTime_left() {
        return time_left;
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

    /**
     * isCoupon_used and isInZone return the two boolean flags, which are false on a new object or
     * when the JSON omits them.
     */
    public boolean isCoupon_used() {
        return coupon_used;
    }

    public boolean isInZone() {
        return isInZone;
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

    public void setBikeCategory(String bikeCategory) {
        this.bikeCategory = bikeCategory;
    }

    public void setBike_name(String bike_name) {
        this.bike_name = bike_name;
    }

    public void setCouponDetails(CouponDetails couponDetails) {
        this.couponDetails = couponDetails;
    }

    public void setCoupon_used(boolean coupon_used) {
        this.coupon_used = coupon_used;
    }

    public void setDays_left(String days_left) {
        this.days_left = days_left;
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

    public void setInZone(boolean inZone) {
        isInZone = inZone;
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

    public void setStart_timestamp(String start_timestamp) {
        this.start_timestamp = start_timestamp;
    }

    public void setTime_left(String time_left) {
        this.time_left = time_left;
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
     * Returns 0 because no field holds a file descriptor, which is the one special kind of content
     * this value reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Passes flags on unchanged to the two nested parcelables.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null number writes a single 0 byte and nothing else; a present one writes 1 followed
        // by the value. For example, amount 49.0 writes 1 then 49.0.
        if (journeyTime == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeFloat(journeyTime);
        }
        parcel.writeString(journeyAvSpeed);
        parcel.writeString(journeyDistance);
        parcel.writeString(journeyCalories);
        parcel.writeString(journeyCarbon);
        if (endTimestamp == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(endTimestamp);
        }
        if (amount == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(amount);
        }
        parcel.writeString(reservationEnded);
        parcel.writeString(msg);
        parcel.writeString(gmapUrl);
        parcel.writeString(gmapUrlNew);
        parcel.writeString(adjustable_str);
        parcel.writeString(adjusted_str);
        parcel.writeString(bikeCategory);
        parcel.writeByte((byte) (coupon_used ? 1 : 0));
        parcel.writeByte((byte) (isInZone ? 1 : 0));
        // The nested objects sit between the booleans and the fare texts; moving these lines needs
        // the same move in the Parcel constructor.
        parcel.writeParcelable(couponDetails, flags);
        parcel.writeParcelable(destinationDetails, flags);
        parcel.writeString(fare_text_1);
        parcel.writeString(fare_text_2);
        parcel.writeString(fare_text_3);
        parcel.writeString(yuluPoints);
        parcel.writeString(yuluPointsTitle);
        parcel.writeString(time_saved);
        parcel.writeString(time_left);
        parcel.writeString(days_left);
        parcel.writeString(bike_name);
        parcel.writeString(start_timestamp);
    }
}
