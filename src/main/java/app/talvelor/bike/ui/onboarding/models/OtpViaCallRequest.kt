/*
 * Request body for an OTP-via-call request, sent as JSON through Gson under the @SerializedName
 * keys. It is also Parcelable. writeToParcel writes three strings and then the flag, and Creator
 * reads them back in the same order.
 */
package app.talvelor.bike.ui.onboarding.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.talvelor.bike.models.requestObjects.BaseRequest

import com.google.gson.annotations.SerializedName

@Keep
data class OtpViaCallRequest(
    @SerializedName("phone")
    val phone: String,

    @SerializedName("phoneCountryCode")
    val phoneCountryCode: String,

    @SerializedName("otpFlow")
    val otpFlow: String,

    @SerializedName("checkForOtherOtpOptions")
    val checkForOtherOtpOptions: Boolean
) : BaseRequest() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        parcel.writeString(phoneCountryCode)
        parcel.writeString(otpFlow)
        // The flag is stored as 1 or 0, and the reader maps any non-zero value back to true.
        parcel.writeInt(if (checkForOtherOtpOptions) 1 else 0)
    }

    class Creator : Parcelable.Creator<OtpViaCallRequest> {
        override fun createFromParcel(parcel: Parcel): OtpViaCallRequest {
            // readString can return null. The elvis fallback turns that into an empty string, so
            // the non-null constructor parameters are always satisfied.
            return OtpViaCallRequest(
                phone = parcel.readString()?:"",
                phoneCountryCode = parcel.readString()?:"",
                otpFlow = parcel.readString()?:"",
                checkForOtherOtpOptions = parcel.readInt() != 0,

            )
        }

        override fun newArray(size: Int): Array<OtpViaCallRequest?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * This is the static CREATOR field that Parcelable requires, backed by the Creator above.
         */
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<OtpViaCallRequest> = Creator()
    }
}
