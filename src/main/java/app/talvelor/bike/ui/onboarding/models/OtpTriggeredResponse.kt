/*
 * Holds the counters, timer and flags returned when an OTP is triggered, and lets the object be
 * passed between Android components as a Parcelable. writeToParcel writes every field in a fixed
 * order. Creator.createFromParcel reads them back in exactly that order to rebuild the object.
 * CREATOR exposes that creator as a static field.
 */
package app.talvelor.bike.ui.onboarding.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.talvelor.bike.models.requestObjects.BaseRequest

@Keep
data class OtpTriggeredResponse(
    val id: Long,
    val phone: Long,
    val phoneCountryCode: Long,
    val isNewOtpTrigger: Int,
    val otp_flow: Int,
    val otpSendCount: Int,
    val resendOtpCount: Int,
    val otpViaCallCount: Int,
    val otpSendTimer: Int,
    val validationCount: Int,
    var checkForOtherOtpOptions: Boolean = false,
    var email: String? = null,
    var status: Int = 0,
    var message: String? = null,
    ) : BaseRequest() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(phone)
        parcel.writeLong(phoneCountryCode)
        parcel.writeInt(isNewOtpTrigger)
        parcel.writeInt(otp_flow)
        parcel.writeInt(otpSendCount)
        parcel.writeInt(resendOtpCount)
        parcel.writeInt(otpViaCallCount)
        parcel.writeInt(otpSendTimer)
        parcel.writeInt(validationCount)
        // The Boolean is stored as an Int, 1 for true and 0 for false. On reading, any non-zero
        // value counts as true.
        parcel.writeInt(if (checkForOtherOtpOptions) 1 else 0)

        // writeString accepts null, so a null email or message comes back as null on reading.
        parcel.writeString(email)
        parcel.writeInt(status)
        parcel.writeString(message)
    }

    class Creator : Parcelable.Creator<OtpTriggeredResponse> {
        /**
         * A Parcel stores no field names, so reads must match the write order one for one.
         * Swapping two Int reads would shift values silently into the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): OtpTriggeredResponse {
            return OtpTriggeredResponse(
                id = parcel.readLong(),
                phone = parcel.readLong(),
                phoneCountryCode = parcel.readLong(),
                isNewOtpTrigger = parcel.readInt(),
                otp_flow = parcel.readInt(),
                otpSendCount = parcel.readInt(),
                resendOtpCount = parcel.readInt(),
                otpViaCallCount = parcel.readInt(),
                otpSendTimer = parcel.readInt(),
                validationCount = parcel.readInt(),
                checkForOtherOtpOptions = parcel.readInt() != 0,
                email = parcel.readString(),
                status = parcel.readInt(),
                message = parcel.readString()
            )
        }

        /**
         * The array starts with every slot null, to be filled by the caller.
         */
        override fun newArray(size: Int): Array<OtpTriggeredResponse?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<OtpTriggeredResponse> = Creator()
    }
}
