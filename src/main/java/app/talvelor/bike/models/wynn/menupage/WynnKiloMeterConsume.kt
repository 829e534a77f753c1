/*
 * Holds the distance-left card read from JSON by Gson: its texts and colors, remaining and total
 * kilometres, call-to-action and tooltip settings, and due details. The class can be passed
 * through an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order and with the same encoding, because the parcel stores only values, with no field
 * names. Strings are written directly, while numbers and booleans carry a presence flag.
 */
package app.talvelor.bike.models.wynn.menupage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @description : model for distance left
 **/


data class WynnKiloMeterConsume(
    @SerializedName("cta_text") var ctaText: String?,
    @SerializedName("cta_text_color") var ctaTextColor: String?,
    @SerializedName("km_left") var kmLeft: Double?,
    @SerializedName("km_left_text") var kmLeftText: String?,
    @SerializedName("km_left_text_color") var kmLeftTextColor: String?,
    @SerializedName("max_km_text") var maxKmText: String?,
    @SerializedName("max_km_text_color") var maxKmTextColor: String?,
    @SerializedName("progress_bar_color") var progressBarColor: String?,
    @SerializedName("cta_visible") var isCtaVisible: Boolean?,
    @SerializedName("cta_action") var ctaAction: String?,
    @SerializedName("show_tooltip") var showTooltip: Boolean?,
    @SerializedName("tooltip_text") var tooltipText: String?,
    @SerializedName("total_km") var totalKm: Double?,
    @SerializedName("due_request_id") var dueRequestId: Int?,
    @SerializedName("due_amount") var dueAmount: Int?
) : Parcelable {
    /**
     * Returns 0 because the fields hold only strings, numbers and booleans, with no file
     * descriptors.
     */
    override fun describeContents() = 0

    // Nullable values are written as a presence flag (0 = null, 1 = present) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so strings need no presence flag. The order of these writes
        // sets the layout that createFromParcel reads back.
        parcel.writeString(ctaText)
        parcel.writeString(ctaTextColor)
        // Example: kmLeft = 12.5 writes the int 1 and then the double 12.5. A null kmLeft writes
        // only the int 0, so the reader must not expect a double after it.
        if (kmLeft == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(kmLeft!!) }
        parcel.writeString(kmLeftText)
        parcel.writeString(kmLeftTextColor)
        parcel.writeString(maxKmText)
        parcel.writeString(maxKmTextColor)
        parcel.writeString(progressBarColor)
        // A Boolean takes two ints, the flag and then 1 for true or 0 for false. So false writes
        // 1, 0, and null writes just 0.
        if (isCtaVisible == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (isCtaVisible!!) 1 else 0) }
        parcel.writeString(ctaAction)
        if (showTooltip == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (showTooltip!!) 1 else 0) }
        parcel.writeString(tooltipText)
        if (totalKm == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(totalKm!!) }
        // Int values use the same flag, so a dueAmount of 250 writes 1, 250.
        if (dueRequestId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(dueRequestId!!) }
        if (dueAmount == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(dueAmount!!) }
    }

    /**
     * Android looks up a Parcelable's CREATOR to rebuild instances, and this companion object is
     * named CREATOR to supply it.
     */
    companion object CREATOR : Parcelable.Creator<WynnKiloMeterConsume> {
        override fun createFromParcel(parcel: Parcel): WynnKiloMeterConsume {
            // Reads happen in the same order as the writes. Reading the flag first decides whether
            // a value follows. Moving or dropping any read shifts every later field.
            return WynnKiloMeterConsume(
                ctaText = parcel.readString(),
                ctaTextColor = parcel.readString(),
                kmLeft = if (parcel.readInt() == 0) null else parcel.readDouble(),
                kmLeftText = parcel.readString(),
                kmLeftTextColor = parcel.readString(),
                maxKmText = parcel.readString(),
                maxKmTextColor = parcel.readString(),
                progressBarColor = parcel.readString(),
                isCtaVisible = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                ctaAction = parcel.readString(),
                showTooltip = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                tooltipText = parcel.readString(),
                totalKm = if (parcel.readInt() == 0) null else parcel.readDouble(),
                dueRequestId = if (parcel.readInt() == 0) null else parcel.readInt(),
                dueAmount = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Every slot of the new array starts as null.
         */
        override fun newArray(size: Int): Array<WynnKiloMeterConsume?> {
            return arrayOfNulls(size)
        }
    }
}
