/*
 * Holds one reservation as Gson reads it from JSON and carries it between screens as a Parcel,
 * with read-only getters over the fields. Gson creates it through the no-argument constructor, so
 * a key missing from the JSON leaves its field at the Java default: 0 for the ints, false for the
 * booleans and null for the strings and the boxed Integer, Long and Boolean. The boxed fields can
 * therefore tell a missing value apart from 0 or false, which the primitive ones cannot.
 */
package app.talvelor.bike.lease.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The reservation part of a lease status: the booked bike, its lock and the order it belongs to.
 * The Parcel constructor reads the fields in the order writeToParcel writes them.
 */
public class ReservationDetailsModel implements Parcelable {
    @SerializedName("order_id")
    private int orderId;
    @SerializedName("status")
    private String status;
    @SerializedName("status_id")
    private int statusID;
    @SerializedName("bike_name")
    private String bikeName;
    @SerializedName("bike_category")
    private int bikeCategory;
    @SerializedName("bike_group")
    private int bikeGroup;
    /**
     * Boxed, so an absent lock_type reads as null instead of 0; it is parcelled with writeValue
     * for the same reason.
     */
    @SerializedName("lock_type")
    private Integer lockType;
    @SerializedName("ble_id")
    private String ble_id;
    @SerializedName("imei")
    private String imei;
    @SerializedName("billing_type_id")
    private int billingTypeId;
    @SerializedName("journey_id")
    private Long journeyId;
    @SerializedName("has_live_journey")
    private Boolean hasLiveJourney;
    @SerializedName("end_date")
    private String endDate;
    /**
     * An absent start_poll reads as false, the same as an explicit false.
     */
    @SerializedName("start_poll")
    private boolean start_poll;
    @SerializedName("is_plan_type_gm")
    private boolean planTypeGm;
    // Whether the rented vehicle has extra range (the near-by bikes card shows a signal icon), and
    // the tooltip text about it.
    @SerializedName("has_extra_range")
    private boolean hasExtraRange;
    @SerializedName("extra_range_tooltip_text")
    private String extraRangeTooltipText;

    public boolean getHasExtraRange() {
        return hasExtraRange;
    }

    public String getExtraRangeTooltipText() {
        return extraRangeTooltipText;
    }

    public ReservationDetailsModel() {
    }

    public int getOrderId() {
        return orderId;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusID() {
        return statusID;
    }

    public String getBikeName() {
        return bikeName;
    }

    public int getBikeCategory() {
        return bikeCategory;
    }

    public int getBikeGroup() {
        return bikeGroup;
    }

    public Integer getLockType() {
        return lockType;
    }

    public String getBle_id() {
        return ble_id;
    }

    public String getImei() {
        return imei;
    }

    public int getBillingTypeId() {
        return billingTypeId;
    }

    public Long getJourneyId() {
        return journeyId;
    }

    public Boolean getHasLiveJourney() {
        return hasLiveJourney;
    }

    public String getEndDate() {
        return endDate;
    }

    public boolean getStart_poll() {
        return start_poll;
    }

    public boolean isPlanTypeGm() {
        return planTypeGm;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a new field has to be added
     * at the same place in both, or each later field is read from the wrong bytes.
     */
    public ReservationDetailsModel(Parcel in) {
        this.orderId = in.readInt();
        this.status = in.readString();
        this.statusID = in.readInt();
        this.bikeName = in.readString();
        this.bikeCategory = in.readInt();
        this.bikeGroup = in.readInt();
        // readValue reads back the type tag that writeValue stored with the value, so a null
        // lockType, journeyId or hasLiveJourney survives the round trip.
        this.lockType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ble_id = in.readString();
        this.imei = in.readString();
        this.billingTypeId = in.readInt();
        this.journeyId = (Long) in.readValue(Long.class.getClassLoader());
        this.hasLiveJourney = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.endDate = in.readString();
        // Booleans travel as one byte each: writeToParcel stores 1 for true and 0 for false, and
        // any nonzero byte reads back as true.
        this.start_poll = in.readByte() != 0;
        this.planTypeGm = in.readByte() != 0;
        this.hasExtraRange = in.readByte() != 0;
        this.extraRangeTooltipText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.orderId);
        dest.writeString(this.status);
        dest.writeInt(this.statusID);
        dest.writeString(this.bikeName);
        dest.writeInt(this.bikeCategory);
        dest.writeInt(this.bikeGroup);
        dest.writeValue(this.lockType);
        dest.writeString(this.ble_id);
        dest.writeString(this.imei);
        dest.writeInt(this.billingTypeId);
        dest.writeValue(this.journeyId);
        dest.writeValue(this.hasLiveJourney);
        dest.writeString(this.endDate);
        dest.writeByte(this.start_poll ? (byte) 1 : (byte) 0);
        dest.writeByte(this.planTypeGm ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasExtraRange ? (byte) 1 : (byte) 0);
        dest.writeString(this.extraRangeTooltipText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild the model from a Parcel or to make an
     * array of it.
     */
    public static final Creator<ReservationDetailsModel> CREATOR = new Creator<ReservationDetailsModel>() {
        @Override
        public ReservationDetailsModel createFromParcel(Parcel source) {
            return new ReservationDetailsModel(source);
        }

        @Override
        public ReservationDetailsModel[] newArray(int size) {
            return new ReservationDetailsModel[size];
        }
    };
}
