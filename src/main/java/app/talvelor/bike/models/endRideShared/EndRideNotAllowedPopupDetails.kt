/*
 * Holds the content, colours, button actions and state of a popup, read from JSON through Gson's
 * SerializedName keys. It can be carried between Android components as a Parcelable. writeToParcel
 * and the CREATOR together define the parcel layout: sixteen values in one fixed order, with every
 * field a nullable string except skip. The two sides must stay in step.
 */
package app.talvelor.bike.models.endRideShared

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Absent text or colour values stay null both after JSON parsing and after a parcel round trip,
 * because writeString and readString carry null. Only skip has a non-null primitive type.
 */
data class EndRideNotAllowedPopupDetails(
    @SerializedName("title")
    val popupTitle: String?,

    @SerializedName("title_text_clr")
    val titleColour: String?,

    @SerializedName("subtitle")
    val popupSubtitle: String?,

    @SerializedName("subtitle_text_clr")
    val subTitleColour: String?,

    @SerializedName("cta_btn_1_text")
    val ctaOneText: String?,

    @SerializedName("cta_btn_2_text")
    val ctaSecondText: String?,

    @SerializedName("cta_btn_subtext_2")
    val ctaSecondSubText: String?,

    @SerializedName("skip")
    val skip: Boolean,

    @SerializedName("cta_btn_1_text_color")
    val ctaOneTextColour: String?,

    @SerializedName("cta_btn_2_text_color")
    val ctaTwoTextColour: String?,

    @SerializedName("cta_btn_2_subtext_color")
    val ctaTwoSubtextColor: String?,

    @SerializedName("cta_btn_1_bg_clr")
    val ctaOneBgColour: String?,

    @SerializedName("cta_btn_2_bg_clr")
    val ctaTwoBgColour: String?,

    @SerializedName("cta_btn_1_action")
    val ctaOneAction: String?,

    @SerializedName("cta_btn_2_action")
    val ctaTwoAction: String?,

    @SerializedName("state")
    val popupState: String?,
) : Parcelable {
    /**
     * The write order here must match the positional argument order in createFromParcel exactly. A
     * field added or moved on only one side would shift every later read onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(popupTitle)
        parcel.writeString(titleColour)
        parcel.writeString(popupSubtitle)
        parcel.writeString(subTitleColour)
        parcel.writeString(ctaOneText)
        parcel.writeString(ctaSecondText)
        parcel.writeString(ctaSecondSubText)
        // Parcel has no boolean write here, so skip is stored as an int: true becomes 1 and false
        // becomes 0. The reader treats any non-zero value as true.
        parcel.writeInt(if (skip) 1 else 0)
        parcel.writeString(ctaOneTextColour)
        parcel.writeString(ctaTwoTextColour)
        parcel.writeString(ctaTwoSubtextColor)
        parcel.writeString(ctaOneBgColour)
        parcel.writeString(ctaTwoBgColour)
        parcel.writeString(ctaOneAction)
        parcel.writeString(ctaTwoAction)
        parcel.writeString(popupState)
    }

    /**
     * Returns 0 because the object holds only strings and a flag, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EndRideNotAllowedPopupDetails> {
            override fun createFromParcel(parcel: Parcel): EndRideNotAllowedPopupDetails {
                // Arguments are positional, so each read must line up with its write. The readInt
                // for skip is the eighth value, between ctaSecondSubText and ctaOneTextColour.
                return EndRideNotAllowedPopupDetails(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            // Returns an array of nulls of the requested size, to be filled by the caller.
            override fun newArray(size: Int): Array<EndRideNotAllowedPopupDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
