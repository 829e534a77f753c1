/*
 * Parcelable holder for a user's status: int flags, a phone number with its country code, an OTP,
 * a JWT token, and tag, case and purpose strings, each read and written through a getter and
 * setter. No constructor is declared, so a new model starts with null strings and zero ints. A
 * parcel round trip keeps none of these values: writeToParcel writes the int 1, and
 * createFromParcel reads one int and returns a fresh default model.
 */
package app.talvelor.bike.ui.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserStatusModel implements Parcelable {
    public static final int $stable = 8;
    public static final Parcelable.Creator<UserStatusModel> CREATOR = new Creator();
    private String abCase;
    /**
     * The int fields are returned exactly as stored. The class gives no meaning to any value, and
     * a fresh model holds 0.
     */
    private int direct_set_password;
    private String isFor;
    private int isNewUser;
    private int isPasswordSet;
    private String jwtToken;
    private int newly_onboarded;
    private String otp;
    private String phone;
    private String phoneCountryCode;
    private String tag;

    public static final class Creator implements Parcelable.Creator<UserStatusModel> {
        @Override
        public final UserStatusModel createFromParcel(Parcel parcel) {
            // This reads the int that writeToParcel writes. Skipping it would leave the parcel out
            // of step for any data that follows.
            parcel.readInt();
            return new UserStatusModel();
        }

        @Override
        public final UserStatusModel[] newArray(int i) {
            return new UserStatusModel[i];
        }
    }

    public final String getAbCase() {
        return this.abCase;
    }

    public final int getDirect_set_password() {
        return this.direct_set_password;
    }

    public final String getJwtToken() {
        return this.jwtToken;
    }

    public final int getNewly_onboarded() {
        return this.newly_onboarded;
    }

    public final String getOtp() {
        return this.otp;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getPhoneCountryCode() {
        return this.phoneCountryCode;
    }

    public final String getTag() {
        return this.tag;
    }

    /**
     * Despite the "is" prefix, this returns the isFor string, not a boolean; its setter is setFor.
     */
    public final String isFor() {
        return this.isFor;
    }

    /**
     * Returns the stored int rather than a boolean, so callers must compare it themselves; its
     * setter is setNewUser.
     */
    public final int isNewUser() {
        return this.isNewUser;
    }

    /**
     * Also an int despite its name, starting at 0; its setter is setPasswordSet.
     */
    public final int isPasswordSet() {
        return this.isPasswordSet;
    }

    public final void setAbCase(String abCase) {
        this.abCase = abCase;
    }

    public final void setDirect_set_password(int direct_set_password) {
        this.direct_set_password = direct_set_password;
    }

    public final void setFor(String isFor) {
        this.isFor = isFor;
    }

    public final void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public final void setNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public final void setNewly_onboarded(int newly_onboarded) {
        this.newly_onboarded = newly_onboarded;
    }

    public final void setOtp(String otp) {
        this.otp = otp;
    }

    public final void setPasswordSet(int isPasswordSet) {
        this.isPasswordSet = isPasswordSet;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(1);
    }
}
