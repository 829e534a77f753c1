/*
 * Carries a phone number and its country code for an OTP resend, serialized by Gson under the keys
 * phone and phoneCountryCode. Both are plain strings with no format check here, and both stay null
 * until set.
 */
package app.talvelor.bike.models.requestObjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class ResendOtpRequest extends BaseRequest {

    public static final int $stable = 8;

    public static final Parcelable.Creator<ResendOtpRequest> CREATOR = new ResendOtpRequest.Creator();

    @SerializedName("phone")
    private String phone;

    @SerializedName("phoneCountryCode")
    private String phoneCountryCode;

    public ResendOtpRequest() {
        // Every base field takes BaseRequest's default (mask 65535 of the compiled form: all 16 defaulted).
        super();
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getPhoneCountryCode() {
        return this.phoneCountryCode;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes only the marker int; neither phone value is put into the parcel.
        parcel.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<ResendOtpRequest> {
        /**
         * Reads past the marker and returns a new request, so phone and phoneCountryCode come back
         * null.
         */
        public final ResendOtpRequest createFromParcel(Parcel parcel) {
            parcel.readInt();
            return new ResendOtpRequest();
        }

        public final ResendOtpRequest[] newArray(int size) {
            return new ResendOtpRequest[size];
        }
    }
}
