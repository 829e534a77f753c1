/*
 * Models a security-deposit record for one bike category: original, required and already-paid
 * amounts read by Gson, and able to travel through an Android Parcel. compareTo orders records by
 * original deposit from highest to lowest. The Creator rebuilds an instance by reading back the
 * values writeToParcel wrote, in the same order.
 */
package app.talvelor.bike.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class UserBasedSecurityDeposit implements Parcelable, Comparable<Object> {
    public static final int $stable = 8;

    public static final Parcelable.Creator<UserBasedSecurityDeposit> CREATOR = new UserBasedSecurityDeposit.Creator();


    @SerializedName("original_sd")
    private double originalSecDeposit;

    @SerializedName("required_sd")
    private double requiredSecDeposit;

    @SerializedName("sd_amount_paid")
    private double sdAmountPaid;

    @SerializedName("bike_category")
    private int bikeCategory;

    /**
     * Used by the Creator, which fills the fields through setters; every field starts at 0.
     */
    public UserBasedSecurityDeposit() {
    }

    @Override
    public int compareTo(Object o) {
        // Returns 1 when the other record's original deposit is larger, so a sort puts larger
        // deposits first: with this at 500 and other at 1000, the result is 1 and this sorts
        // after. Equal deposits give -1 in both directions and never 0, and an argument of another
        // type throws ClassCastException.
        return ((UserBasedSecurityDeposit) o).originalSecDeposit > originalSecDeposit ? 1 : -1;
    }

    public final int getBikeCategory() {
        return this.bikeCategory;
    }

    public final double getOriginalSecDeposit() {
        return this.originalSecDeposit;
    }

    public final double getRequiredSecDeposit() {
        return this.requiredSecDeposit;
    }

    public final double getSdAmountPaid() {
        return this.sdAmountPaid;
    }

    public final void setBikeCategory(int bikeCategory) {
        this.bikeCategory = bikeCategory;
    }

    public final void setOriginalSecDeposit(double originalSecDeposit) {
        this.originalSecDeposit = originalSecDeposit;
    }

    public final void setRequiredSecDeposit(double requiredSecDeposit) {
        this.requiredSecDeposit = requiredSecDeposit;
    }

    public final void setSdAmountPaid(double sdAmountPaid) {
        this.sdAmountPaid = sdAmountPaid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order here (marker, original, required, paid, category) must match the reads in
        // Creator.createFromParcel, since Parcel values carry no names.
        parcel.writeInt(1);
        parcel.writeDouble(originalSecDeposit);
        parcel.writeDouble(requiredSecDeposit);
        parcel.writeDouble(sdAmountPaid);
        parcel.writeInt(bikeCategory);
    }

    public static final class Creator implements Parcelable.Creator <UserBasedSecurityDeposit> {
        @Override
        public final UserBasedSecurityDeposit createFromParcel(Parcel parcel) {
            // Consumes the marker written by writeToParcel before reading the deposit and category values.
            parcel.readInt();
            UserBasedSecurityDeposit deposit = new UserBasedSecurityDeposit();
            deposit.setOriginalSecDeposit(parcel.readDouble());
            deposit.setRequiredSecDeposit(parcel.readDouble());
            deposit.setSdAmountPaid(parcel.readDouble());
            deposit.setBikeCategory(parcel.readInt());
            return deposit;
        }

        @Override
        public final UserBasedSecurityDeposit[] newArray(int size) {
            return new UserBasedSecurityDeposit[size];
        }
    }
}
