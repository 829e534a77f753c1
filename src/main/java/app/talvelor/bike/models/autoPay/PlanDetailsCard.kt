/*
 * Describes a plan card with text fields, three optional flags and a list of mandate entries, and
 * parcels them field by field. writeToParcel and the Parcel constructor must visit the fields in
 * the same order: six strings, then three flag pairs, then a count followed by a presence marker
 * and nested MandateDetails data for each entry. The Gson annotation maps the JSON key
 * mandate_details onto mandateDetails.
 */
package app.talvelor.bike.models.autoPay

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlanDetailsCard(
    val plan_description: String?,
    val billing_date_title: String?,
    val billing_date_value: String?,
    val gateway_title: String?,
    val gateway_image: String?,
    val gateway_subTitle: String?,
    val show_retry_cta: Boolean?,
    val is_enabled: Boolean?,
    val retry_cta_active: Boolean?,

    @SerializedName(value = "mandate_details")
    val mandateDetails: List<MandateDetails?>
) : Parcelable {
    // Nullable booleans are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt().let { size ->
            ArrayList<MandateDetails?>(size).apply {
                // The count read first sizes the list. Each entry starts with a 0 marker for null,
                // or a 1 followed by that entry's own two strings; for example, [null, x] is
                // written as 2, 0, 1, then x's fields.
                repeat(size) {
                    add(if (parcel.readInt() == 0) null else MandateDetails.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(plan_description)
        parcel.writeString(billing_date_title)
        parcel.writeString(billing_date_value)
        parcel.writeString(gateway_title)
        parcel.writeString(gateway_image)
        parcel.writeString(gateway_subTitle)
        // A null flag writes only 0, true writes 1 then 1, and false writes 1 then 0, which the
        // constructor decodes back.
        if (show_retry_cta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (show_retry_cta) 1 else 0)
        }
        if (is_enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_enabled) 1 else 0)
        }
        if (retry_cta_active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (retry_cta_active) 1 else 0)
        }
        // Writing the size first tells the reader how many marker-and-entry groups follow.
        parcel.writeInt(mandateDetails.size)
        for (details in mandateDetails) {
            if (details == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                details.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlanDetailsCard> {
        override fun createFromParcel(parcel: Parcel): PlanDetailsCard {
            return PlanDetailsCard(parcel)
        }

        override fun newArray(size: Int): Array<PlanDetailsCard?> {
            return arrayOfNulls(size)
        }
    }
}
