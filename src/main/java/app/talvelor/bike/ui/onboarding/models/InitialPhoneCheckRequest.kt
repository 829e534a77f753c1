/*
 * Holds the phone and country code sent for the first phone check, with Gson keys for the request
 * body and hand-written Parcelable support.
 */
package app.talvelor.bike.ui.onboarding.models

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.models.requestObjects.BaseRequest

import com.google.gson.annotations.SerializedName

data class InitialPhoneCheckRequest(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("phoneCountryCode")
    val phoneCountryCode: String
) : BaseRequest() {
    /**
     * Both reads must match writeToParcel's order, phone then country code. A null string read
     * fails the non-null assertion.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        parcel.writeString(phoneCountryCode)
    }

    class Creator : Parcelable.Creator<InitialPhoneCheckRequest> {
        override fun createFromParcel(parcel: Parcel): InitialPhoneCheckRequest = InitialPhoneCheckRequest(parcel)

        override fun newArray(size: Int): Array<InitialPhoneCheckRequest?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InitialPhoneCheckRequest> = Creator()
    }
}
