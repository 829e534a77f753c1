/*
 * Holds alert content from JSON: a title and subtitle, show flags, texts and actions for two
 * call-to-action buttons, a previous bike name and a proceed-attach flag, all nullable, with
 * constructor defaults of null or false. writeToParcel writes the strings directly and the three
 * Booleans through writeNullableBoolean, and CREATOR reads the same ten values back in the same
 * order, so adding a field means changing both.
 */
package app.talvelor.bike.models.ltrjouneyModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ScanLtrBikeAlertData(

    @SerializedName("title")
    var title: String? = null,
    @SerializedName("sub_title")
    var subTitle: String? = null,
    @SerializedName("cta_one_show")
    var ctaOneShow: Boolean? = false,
    @SerializedName("cta_two_show")
    var ctaTwoShow: Boolean? = false,
    @SerializedName("cta_one_text")
    var ctaOneText: String? = null,
    @SerializedName("cta_two_text")
    var ctaTwoText: String? = null,
    @SerializedName("cta_one_action")
    var ctaOneAction: String? = null,
    @SerializedName("cta_two_action")
    var ctaTwoAction: String? = null,
    @SerializedName("prev_bike_name")
    var preBikeName: String? = null,
    @SerializedName("can_proceed_attach")
    var canProceedAttach: Boolean? = false
) : Parcelable {

    /**
     * This order is the parcel layout: two strings, two Booleans, five strings, then one Boolean,
     * and CREATOR depends on it exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        writeNullableBoolean(parcel, ctaOneShow)
        writeNullableBoolean(parcel, ctaTwoShow)
        parcel.writeString(ctaOneText)
        parcel.writeString(ctaTwoText)
        parcel.writeString(ctaOneAction)
        parcel.writeString(ctaTwoAction)
        parcel.writeString(preBikeName)
        writeNullableBoolean(parcel, canProceedAttach)
    }

    // Writes a presence flag, then the value as 1 or 0
    private fun writeNullableBoolean(parcel: Parcel, value: Boolean?) {
        // A null value takes one int and a present value takes two; for example, true writes 1
        // then 1, and false writes 1 then 0.
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (value) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScanLtrBikeAlertData> = object : Parcelable.Creator<ScanLtrBikeAlertData> {
            override fun createFromParcel(parcel: Parcel): ScanLtrBikeAlertData {
                // Each Boolean reads its flag first and reads the value only when the flag is
                // nonzero, so a 0 flag yields null without consuming a second int, and values 0
                // and 1 give false and true.
                return ScanLtrBikeAlertData(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ScanLtrBikeAlertData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
