/*
 * Carries the map screen's ymax and zone state: display flags, popup and swap texts, a redirect
 * position, nested map data and ooz data. Gson fills oozData from the "ooz_data" key. Android
 * Parcels carry the model between components. The private constructor reads every field in the
 * same order that writeToParcel writes it, and CREATOR ties that reader to the framework.
 */
package app.talvelor.bike.models.ltrjouneyModel

import android.os.Parcel
import android.os.Parcelable
import app.talvelor.bike.models.requestObjects.SimpleLatLngModel
import com.google.gson.annotations.SerializedName

data class LtrYMaxAndZoneResponseModel(
    val show_ymax_intro_popup: Boolean = false,
    var show_zones: Boolean = false,
    val swap_cta_text: String?,
    val show_ymax_icon: Boolean = false,
    val ymax_redirect_position: Int,
    var map_data: MapDataModel?,
    var show_popup: Boolean = false,
    var popup_text: String?,
    var isForSwap: Boolean = false,
    var does_have_zone_plus: Boolean = false,
    var first_time_load: Boolean = false,
    @SerializedName("ooz_data")
    var oozData: SimpleLatLngModel?,
    // Set on the copy the map keeps when only zone-plus elements are shown.
    var is_zone_plus: Int? = null,
    var is_zone_plus_filter: Boolean = false,
) : Parcelable {
    /**
     * The same flag as isForSwap, under the name the rental journey's map request sets. The
     * accessors carry other JVM names, as isForSwap's setter is already setForSwap.
     */
    var forSwap: Boolean
        @JvmName("getForSwapFlag") get() = isForSwap
        @JvmName("setForSwapFlag") set(value) {
            isForSwap = value
        }

    /**
     * Reads fields positionally, so adding, removing or reordering a field means changing this
     * list and writeToParcel together. Any non-zero int becomes true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt().let { hasData -> if (hasData != 0) MapDataModel.CREATOR.createFromParcel(parcel) else null },
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt().let { hasData -> if (hasData != 0) SimpleLatLngModel.CREATOR.createFromParcel(parcel) else null },
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readInt() != 0,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (show_ymax_intro_popup) 1 else 0)
        parcel.writeInt(if (show_zones) 1 else 0)
        // writeString accepts null and readString gives null back, so nullable texts need no
        // presence flag.
        parcel.writeString(swap_cta_text)
        parcel.writeInt(if (show_ymax_icon) 1 else 0)
        parcel.writeInt(ymax_redirect_position)
        // A null map_data writes only the int 0. Otherwise it writes 1 and then the nested model's
        // own fields. The reader checks this flag before calling MapDataModel.CREATOR, which keeps
        // a null from being read as a model.
        if (map_data == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            map_data?.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (show_popup) 1 else 0)
        parcel.writeString(popup_text)
        parcel.writeInt(if (isForSwap) 1 else 0)
        parcel.writeInt(if (does_have_zone_plus) 1 else 0)
        parcel.writeInt(if (first_time_load) 1 else 0)
        // Uses the same 0 or 1 presence flag as map_data.
        if (oozData == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            oozData?.writeToParcel(parcel, flags)
        }
        // writeValue writes a type tag before the value, so a null is_zone_plus comes back as null
        // rather than 0. The reader must use readValue to match.
        parcel.writeValue(is_zone_plus)
        parcel.writeInt(if (is_zone_plus_filter) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<LtrYMaxAndZoneResponseModel> {
        override fun createFromParcel(parcel: Parcel): LtrYMaxAndZoneResponseModel {
            return LtrYMaxAndZoneResponseModel(parcel)
        }

        /**
         * Returns a null-filled array for the framework to fill.
         */
        override fun newArray(size: Int): Array<LtrYMaxAndZoneResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
