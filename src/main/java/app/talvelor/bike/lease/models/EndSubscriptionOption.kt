/*
 * Describes whether an end-subscription option is shown and what its call-to-action and text say.
 * Gson fills it from the SerializedName keys, and it can be passed between components as a
 * Parcelable.
 */
package app.talvelor.bike.lease.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EndSubscriptionOption(
    @SerializedName("end_option_cta") val endOptionCta: String?,
    @SerializedName("end_option_text") val endOptionText: String?,
    @SerializedName("show_end_option") val showEndOption: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(endOptionCta)
        parcel.writeString(endOptionText)
        // The Boolean is stored as an int, with true written as 1 and false as 0.
        parcel.writeInt(if (showEndOption) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EndSubscriptionOption> {
        override fun createFromParcel(parcel: Parcel): EndSubscriptionOption {
            // Any nonzero int reads back as true, so the 1 written for true returns true and 0
            // returns false.
            return EndSubscriptionOption(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EndSubscriptionOption?> {
            return arrayOfNulls(size)
        }
    }
}
