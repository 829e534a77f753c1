/*
 * Request body for a user call, extending BaseRequest. It has nullable location, phone, country
 * code, OTP, password and refer hash fields, which callers fill through setters. The
 * SerializedName annotations fix the JSON keys Gson uses, so renaming a field does not change the
 * payload. Its parcel form holds no field values: writeToParcel writes one int, and the creator
 * reads that int back and returns a new request whose fields are all null.
 */
package app.talvelor.bike.ui.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.talvelor.bike.models.requestObjects.BaseRequest;

import com.google.gson.annotations.SerializedName;

public final class UserRequestV2 extends BaseRequest {
    public static final int $stable = 8;
    public static final Parcelable.Creator<UserRequestV2> CREATOR = new Creator();
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;
    @SerializedName("otp")
    private String otp;
    @SerializedName("password")
    private String password;
    @SerializedName("phone")
    private String phone;
    @SerializedName("phoneCountryCode")
    private String phoneCountryCode;
    @SerializedName("referHash")
    private String referHash;

    public static final class Creator implements Parcelable.Creator<UserRequestV2> {
        @Override
        public final UserRequestV2 createFromParcel(Parcel parcel) {
            // Reads the single int that writeToParcel writes, keeping the parcel position in step
            // with the writer.
            parcel.readInt();
            return new UserRequestV2();
        }

        @Override
        public final UserRequestV2[] newArray(int i) {
            return new UserRequestV2[i];
        }
    }

    /**
     * Every field of this class starts as null; BaseRequest's no-argument constructor sets up the
     * base part.
     */
    public UserRequestV2() {
        super();
    }

    public final Double getLatitude() {
        return this.latitude;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    public final String getOtp() {
        return this.otp;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getPhoneCountryCode() {
        return this.phoneCountryCode;
    }

    public final String getReferHash() {
        return this.referHash;
    }

    public final void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public final void setOtp(String otp) {
        this.otp = otp;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public final void setReferHash(String referHash) {
        this.referHash = referHash;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(1);
    }
}
