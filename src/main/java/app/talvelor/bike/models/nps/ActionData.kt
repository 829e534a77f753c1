/*
 * Holds colour and text settings for a button and a rating label, plus a nested SubFeedbacks
 * object. Gson fills it from JSON using the SerializedName keys, and it travels between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor go field by field in one
 * fixed sequence, so they must stay in step. The nullable Int and the nested object are each
 * preceded by an Int flag, and CREATOR is where Android rebuilds instances.
 */
package app.talvelor.bike.models.nps

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ActionData(
    @SerializedName("cta_btn_color")
    var ctaBtnColor: String?,

    @SerializedName("cta_btn_text")
    var ctaBtnText: String?,

    @SerializedName("cta_btn_text_hn")
    var ctaBtnTextHn: String?,

    @SerializedName("cta_btn_text_ka")
    var ctaBtnTextKa: String?,

    @SerializedName("rating_text")
    var ratingText: Int?,

    @SerializedName("rating_text_bg_color")
    var ratingTextBgColor: String?,

    @SerializedName("rating_text_color")
    var ratingTextColor: String?,

    @SerializedName("rating_text_selected_bg_color")
    var ratingTextSelectedBgColor: String?,

    @SerializedName("rating_text_selected_color")
    var ratingTextSelectedColor: String?,

    @SerializedName("sub_feedbacks")
    var subFeedbacks: SubFeedbacks?
) : Parcelable {

    /**
     * Reads values in exactly the order writeToParcel writes them. For ratingText, the first
     * readInt is the presence flag and the second is the value: flag 0 consumes one Int and yields
     * null, while flag 1 followed by 7 consumes two Ints and yields 7. Adding or reordering a
     * field on only one side shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) SubFeedbacks.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ctaBtnColor)
        parcel.writeString(ctaBtnText)
        parcel.writeString(ctaBtnTextHn)
        parcel.writeString(ctaBtnTextKa)
        // nullable values are written as a presence flag followed by the value
        val ratingText = this.ratingText
        if (ratingText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ratingText)
        }
        parcel.writeString(ratingTextBgColor)
        parcel.writeString(ratingTextColor)
        parcel.writeString(ratingTextSelectedBgColor)
        parcel.writeString(ratingTextSelectedColor)
        val subFeedbacks = this.subFeedbacks
        if (subFeedbacks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the nested object inline into the same parcel right after its flag, where the
            // constructor's SubFeedbacks.CREATOR call reads it back.
            subFeedbacks.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionData> {
            override fun createFromParcel(parcel: Parcel): ActionData {
                return ActionData(parcel)
            }

            override fun newArray(size: Int): Array<ActionData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
