/*
 * Holds security deposit data: the deposit list, active bike categories, an ID requirement flag
 * and date, a redirect action and a refund nudge. The fields carry no @SerializedName, so any Gson
 * mapping uses these field names exactly as written. The class is Parcelable, but writeToParcel
 * writes only the int 1. createFromParcel reads that int and returns a new instance, so a parceled
 * object comes back with every field at its default.
 */
package app.talvelor.bike.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.talvelor.bike.models.sdModels.SDRefundNudge;

import java.util.ArrayList;

public final class SecurityDepositResponse implements Parcelable {
    public static final int $stable = 8;
    public static final Parcelable.Creator<SecurityDepositResponse> CREATOR = new Creator();
    /**
     * The getter returns this array itself, so changes a caller makes to it show up in this
     * object.
     */
    private Integer[] active_bike_category;
    /**
     * A boxed Long that stays null when no value is set.
     */
    private Long id_mandatory_date;
    /**
     * The getter is isId_required and the setter is setId_required. The primitive boolean starts
     * as false.
     */
    private boolean isId_required;
    private String redirect_action;
    private SDRefundNudge refund_nudge;
    private ArrayList<UserBasedSecurityDeposit> security_deposits;

    public static final class Creator implements Parcelable.Creator<SecurityDepositResponse> {
        @Override
        public final SecurityDepositResponse createFromParcel(Parcel out) {
            // Reads the single int that writeToParcel writes, leaving no other data to restore.
            out.readInt();
            return new SecurityDepositResponse();
        }

        @Override
        public final SecurityDepositResponse[] newArray(int size) {
            return new SecurityDepositResponse[size];
        }
    }

    public final Integer[] getActive_bike_category() {
        return this.active_bike_category;
    }

    public final Long getId_mandatory_date() {
        return this.id_mandatory_date;
    }

    public final String getRedirect_action() {
        return this.redirect_action;
    }

    public final SDRefundNudge getRefund_nudge() {
        return this.refund_nudge;
    }

    public final ArrayList<UserBasedSecurityDeposit> getSecurity_deposits() {
        return this.security_deposits;
    }

    public final boolean isId_required() {
        return this.isId_required;
    }

    public final void setActive_bike_category(Integer[] activeBikeCategory) {
        this.active_bike_category = activeBikeCategory;
    }

    public final void setId_mandatory_date(Long idMandatoryDate) {
        this.id_mandatory_date = idMandatoryDate;
    }

    public final void setId_required(boolean idRequired) {
        this.isId_required = idRequired;
    }

    public final void setRedirect_action(String redirectAction) {
        this.redirect_action = redirectAction;
    }

    public final void setRefund_nudge(SDRefundNudge refundNudge) {
        this.refund_nudge = refundNudge;
    }

    public final void setSecurity_deposits(ArrayList<UserBasedSecurityDeposit> securityDeposits) {
        this.security_deposits = securityDeposits;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the marker int is written, and this must stay in step with createFromParcel, which
        // reads exactly one int.
        dest.writeInt(1);
    }
}
