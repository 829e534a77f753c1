/*
 * Describes a server-sent nudge popup and lets it pass between Android components as a Parcelable.
 * The popup data covers text in three language variants, two call-to-action buttons, colours, an
 * icon, and optional swap and invoice data. writeToParcel flattens every property in a fixed
 * order, and CREATOR.createFromParcel rebuilds a default instance by reading them back in the same
 * order, so the two methods must always change together. Nullable non-string members are preceded
 * by an int flag, 0 for absent and 1 for present, while strings rely on the parcel's own null
 * handling.
 */
package app.talvelor.bike.lease.models

import android.os.Parcel
import android.os.Parcelable
import app.talvelor.bike.models.pastRide.Invoice

/**
 * Every property has a default and is a var, so CREATOR can build an instance with the no-argument
 * constructor and then assign each field inside apply.
 */
data class LtrNudgeAlertResponse(
    var show_popup: Boolean? = false, // to show popup or not
    var response_event: String? = null,
    var show_cross_button: Boolean = false,
    var title: String? = null,
    var title_ka: String? = null,
    var title_hn: String? = null,
    var subtitle: String? = null,
    var subtitle_ka: String? = null,
    var subtitle_hn: String? = null,
    var cta_one_text: String? = null,
    var cta_one_text_ka: String? = null,
    var cta_one_text_hn: String? = null,
    var cta_one_action: String? = null,
    var cta_one_show: Boolean = false,
    var cta_two_text: String? = null,
    var cta_two_text_ka: String? = null,
    var cta_two_text_hn: String? = null,
    var cta_two_action: String? = null,
    var cta_two_show: Boolean = false,
    var multi_language_support: Boolean = false,
    var icon_image: String? = null,
    var need_help: Boolean = false,
    var title_coulour: String? = null,
    var subtitle_colour: String? = null,
    var action: String? = null,
    var free_swap_data: FreeSwapData? = null,
    var vehicle_swap_data: VehicleSwapData? = null,
    var navigate_to_zone: Boolean = false,
    var large_illustration: Boolean = false,
    var description_list: ArrayList<Invoice>? = null,
    var is_km_purchase: Boolean = false

): Parcelable {

    /**
     * No contents flags are reported, so the result is always 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // nullable values are prefixed with a presence flag
        val showPopup = show_popup
        // A null value costs one int (0), while a present value costs two: true is written as 1
        // then 1, and false as 1 then 0.
        if (showPopup == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showPopup) 1 else 0)
        }
        dest.writeString(response_event)
        // Non-null booleans are stored as a single int, 1 or 0, and read back with != 0.
        dest.writeInt(if (show_cross_button) 1 else 0)
        dest.writeString(title)
        dest.writeString(title_ka)
        dest.writeString(title_hn)
        dest.writeString(subtitle)
        dest.writeString(subtitle_ka)
        dest.writeString(subtitle_hn)
        dest.writeString(cta_one_text)
        dest.writeString(cta_one_text_ka)
        dest.writeString(cta_one_text_hn)
        dest.writeString(cta_one_action)
        dest.writeInt(if (cta_one_show) 1 else 0)
        dest.writeString(cta_two_text)
        dest.writeString(cta_two_text_ka)
        dest.writeString(cta_two_text_hn)
        dest.writeString(cta_two_action)
        dest.writeInt(if (cta_two_show) 1 else 0)
        dest.writeInt(if (multi_language_support) 1 else 0)
        dest.writeString(icon_image)
        dest.writeInt(if (need_help) 1 else 0)
        dest.writeString(title_coulour)
        dest.writeString(subtitle_colour)
        dest.writeString(action)
        val freeSwapData = free_swap_data
        if (freeSwapData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object writes its own fields inline right after the flag, so
            // FreeSwapData.CREATOR must consume exactly what this call writes, or every later
            // field is misread.
            freeSwapData.writeToParcel(dest, flags)
        }
        val vehicleSwapData = vehicle_swap_data
        if (vehicleSwapData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            vehicleSwapData.writeToParcel(dest, flags)
        }
        dest.writeInt(if (navigate_to_zone) 1 else 0)
        dest.writeInt(if (large_illustration) 1 else 0)
        val descriptionList = description_list
        if (descriptionList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The list layout is flag, count, then each Invoice via Java serialization. For
            // example, two invoices produce 1, 2, item, item, while an empty list still writes 1,
            // 0 and comes back empty rather than null.
            dest.writeInt(descriptionList.size)
            for (item in descriptionList) {
                dest.writeSerializable(item)
            }
        }
        // This is the last field in the layout, so new properties must be appended here and at the
        // matching point in createFromParcel.
        dest.writeInt(if (is_km_purchase) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LtrNudgeAlertResponse> =
            object : Parcelable.Creator<LtrNudgeAlertResponse> {
                /** Construct a LtrNudgeAlertResponse from a Parcel  */
                override fun createFromParcel(inParcel: Parcel): LtrNudgeAlertResponse {
                    // Each property is overwritten from the parcel, so the constructor defaults
                    // only matter until the reads finish.
                    return LtrNudgeAlertResponse().apply {
                        // The flag is read first, and the second int is read only when the flag is
                        // non-zero, which mirrors the one-or-two-int layout written for
                        // show_popup.
                        show_popup = if (inParcel.readInt() == 0) null else inParcel.readInt() != 0
                        response_event = inParcel.readString()
                        show_cross_button = inParcel.readInt() != 0
                        title = inParcel.readString()
                        title_ka = inParcel.readString()
                        title_hn = inParcel.readString()
                        subtitle = inParcel.readString()
                        subtitle_ka = inParcel.readString()
                        subtitle_hn = inParcel.readString()
                        cta_one_text = inParcel.readString()
                        cta_one_text_ka = inParcel.readString()
                        cta_one_text_hn = inParcel.readString()
                        cta_one_action = inParcel.readString()
                        cta_one_show = inParcel.readInt() != 0
                        cta_two_text = inParcel.readString()
                        cta_two_text_ka = inParcel.readString()
                        cta_two_text_hn = inParcel.readString()
                        cta_two_action = inParcel.readString()
                        cta_two_show = inParcel.readInt() != 0
                        multi_language_support = inParcel.readInt() != 0
                        icon_image = inParcel.readString()
                        need_help = inParcel.readInt() != 0
                        title_coulour = inParcel.readString()
                        subtitle_colour = inParcel.readString()
                        action = inParcel.readString()
                        free_swap_data = if (inParcel.readInt() == 0) null
                            else FreeSwapData.CREATOR.createFromParcel(inParcel)
                        vehicle_swap_data = if (inParcel.readInt() == 0) null
                            else VehicleSwapData.CREATOR.createFromParcel(inParcel)
                        navigate_to_zone = inParcel.readInt() != 0
                        large_illustration = inParcel.readInt() != 0
                        // The count read next sizes the list and drives the loop, so it must match
                        // how many items were serialized.
                        description_list = if (inParcel.readInt() != 0) {
                            val size = inParcel.readInt()
                            val list = ArrayList<Invoice>(size)
                            repeat(size) {
                                // The cast throws if the deserialized object is not an Invoice.
                                list.add(inParcel.readSerializable() as Invoice)
                            }
                            list
                        } else {
                            null
                        }
                        is_km_purchase = inParcel.readInt() != 0
                    }
                }

                /** Create an array to hold objects of this type  */
                override fun newArray(size: Int): Array<LtrNudgeAlertResponse?> {
                    // Returns an array of the requested size filled with nulls, for the framework
                    // to populate.
                    return arrayOfNulls(size)
                }
            }
    }
}
