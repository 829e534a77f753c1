/*
 * Carries fields from a JSON reply: ride status, the canEndRide, journey-processed and lock flags,
 * zone types, banner, warning and penalty texts, and pay-and-end options. Gson fills the fields
 * from the keys named in the SerializedName annotations. The object can also cross Android
 * components as a Parcelable. For that, writeToParcel and the Parcel constructor must handle the
 * fields in exactly the same order and with the same encodings.
 */
package app.talvelor.bike.prive.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PreEndResponse implements Serializable, Parcelable {
    @SerializedName("ride_status")
    private String ride_status;
    @SerializedName("canEndRide")
    private boolean canEndRide;
    @SerializedName("journey_processed")
    private boolean journey_processed;
    @SerializedName("is_locked")
    private boolean isLocked;
    /**
     * JSON key popup_txt maps to penaltyMessage. This field is also written to and read from the
     * parcel.
     */
    @SerializedName("popup_txt")
    private String penaltyMessage;
    @SerializedName("zone_type")
    private int[] zone_types;
    @SerializedName("banner_bg_color")
    private String banner_bg_color;
    @SerializedName("warningTitle")
    private String warningTitle;
    @SerializedName("warningSubtitle")
    private String warningSubtitle;
    @SerializedName("payAndEndConfirmText")
    private String payAndEndConfirmText;
    @SerializedName("penalty_text")
    private String penalty_text;
    @SerializedName("pay_and_end_ride")
    private boolean pay_and_end_ride;
    @SerializedName("nearest_yz_distance")
    private String nearest_yz_distance;

    /**
     * Rebuilds the object in the order writeToParcel wrote it, with each boolean stored as a byte
     * where any nonzero value reads as true. A new field needs its read and write at the same
     * position in both methods, or every later field is read misaligned.
     */
    public PreEndResponse(Parcel in) {
        ride_status = in.readString();
        canEndRide = in.readByte() != 0;
        journey_processed = in.readByte() != 0;
        isLocked = in.readByte() != 0;
        penaltyMessage = in.readString();
        // createIntArray pairs with writeIntArray, which records the length first, so a null
        // zone_types array comes back as null.
        zone_types = in.createIntArray();
        banner_bg_color = in.readString();
        warningTitle = in.readString();
        warningSubtitle = in.readString();
        payAndEndConfirmText = in.readString();
        penalty_text = in.readString();
        pay_and_end_ride = in.readByte() != 0;
        nearest_yz_distance = in.readString();
    }

    public String getBanner_bg_color() {
        return banner_bg_color;
    }

    /**
     * getCanEndRide and isCanEndRide both return the same canEndRide field.
     */
    public boolean getCanEndRide() {
        return canEndRide;
    }

    /**
     * Returns warningTitle. getInfo_text and setInfo_text are the only accessors for that field,
     * so the info text and the warning title are one value.
     */
    public String getInfo_text() {
        return warningTitle;
    }

    public boolean getIsLocked() {
        return isLocked;
    }

    public String getNearest_yz_distance() {
        return nearest_yz_distance;
    }

    public String getPayAndEndConfirmText() {
        return payAndEndConfirmText;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean getPay_and_end_ride() {
        return pay_and_end_ride;
    }

    public String getPenaltyMessage() {
        return penaltyMessage;
    }

    public String getPenalty_text() {
        return penalty_text;
    }

    public String getRide_status() {
        return ride_status;
    }

    public String getWarningSubtitle() {
        return warningSubtitle;
    }

    public int[] getZone_types() {
        return zone_types;
    }

    public boolean isCanEndRide() {
        return canEndRide;
    }

    public boolean isJourney_processed() {
        return journey_processed;
    }

    public void setBanner_bg_color(String banner_bg_color) {
        this.banner_bg_color = banner_bg_color;
    }

    public void setCanEndRide(boolean canEndRide) {
        this.canEndRide = canEndRide;
    }

    public void setInfo_text(String info_text) {
        this.warningTitle = info_text;
    }

    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public void setJourney_processed(boolean journey_processed) {
        this.journey_processed = journey_processed;
    }

    public void setNearest_yz_distance(String nearest_yz_distance) {
        this.nearest_yz_distance = nearest_yz_distance;
    }

    public void setPayAndEndConfirmText(String payAndEndConfirmText) {
        this.payAndEndConfirmText = payAndEndConfirmText;
    }

    /**
     * The Boolean argument is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setPay_and_end_ride(Boolean pay_and_end_ride) {
        this.pay_and_end_ride = pay_and_end_ride;
    }

    public void setPenaltyMessage(String penaltyMessage) {
        this.penaltyMessage = penaltyMessage;
    }

    public void setPenalty_text(String penalty_text) {
        this.penalty_text = penalty_text;
    }

    public void setRide_status(String ride_status) {
        this.ride_status = ride_status;
    }

    public void setWarningSubtitle(String warningSubtitle) {
        this.warningSubtitle = warningSubtitle;
    }

    public void setZone_types(int[] zone_types) {
        this.zone_types = zone_types;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the parcel format: ride_status, three booleans as 0/1 bytes, penaltyMessage, the
     * zone array, five strings from banner_bg_color to penalty_text, pay_and_end_ride as a byte,
     * then nearest_yz_distance.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ride_status);
        dest.writeByte((byte) (canEndRide ? 1 : 0));
        dest.writeByte((byte) (journey_processed ? 1 : 0));
        dest.writeByte((byte) (isLocked ? 1 : 0));
        dest.writeString(penaltyMessage);
        dest.writeIntArray(zone_types);
        dest.writeString(banner_bg_color);
        dest.writeString(warningTitle);
        dest.writeString(warningSubtitle);
        dest.writeString(payAndEndConfirmText);
        dest.writeString(penalty_text);
        dest.writeByte((byte) (pay_and_end_ride ? 1 : 0));
        dest.writeString(nearest_yz_distance);
    }

    /**
     * Android looks up this static field to rebuild parcels of this class; it delegates to the
     * Parcel constructor.
     */
    public static final Creator<PreEndResponse> CREATOR = new Creator<PreEndResponse>() {
        @Override
        public PreEndResponse createFromParcel(Parcel in) {
            return new PreEndResponse(in);
        }

        @Override
        public PreEndResponse[] newArray(int size) {
            return new PreEndResponse[size];
        }
    };
}
