/*
 * Carries a city id, geozone list, isIniseOz flag, sdDetails, showSdCard value, selected zone and
 * tariffs, filled by Gson and passed between components as a Parcelable. writeToParcel stores each
 * nullable field as an int presence flag (1 or 0) followed by its value only when present, and
 * each list as flag, size, then elements; the Parcel constructor reads that exact sequence back,
 * so both must change together.
 */
package app.talvelor.bike.models.rideChargesModel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

@Keep
data class RideChargesModel(
    @SerializedName("currentCityId")
    val currentCityId: Int?,
    @SerializedName("geozoneList")
    val geozoneList: List<Geozone>?,
    @SerializedName("isIniseOz")
    val isIniseOz: Boolean?,
    @SerializedName("sdDetails")
    val sdDetails: SdDetails?,
    @SerializedName("show_sd_card")
    val showSdCard: Int= 1,
    @SerializedName("selectedZone")
    val selectedZone: String?,
    @SerializedName("tariffs")
    val tariffs: ArrayList<Tariff>?,
) : Parcelable {
    /**
     * Arguments are read strictly in declaration order; a null currentCityId reads as a single 0,
     * while 7 reads as 1 then 7.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) null
            else parcel.readInt()
        },
        (parcel.readInt().let {
            // Yields null for a 0 flag, otherwise the element count; flag 1 with size 2 means two
            // Geozone records follow.
            if (it == 0) null
            else parcel.readInt()
            }).let {
            // null when the presence flag was 0, otherwise the list size
            if (it == null) null
            else {
                val list = ArrayList<Geozone>(it)
                for (zone in 0 until it) {
                    list.add(parcelableCreator<Geozone>().createFromParcel(parcel))
                }
                list
            }
        },
        parcel.readInt().let {
            // After a 1 flag the next int holds the boolean, with any nonzero value meaning true.
            if(it == 0) null
            else parcel.readInt() != 0
            },
        parcel.readInt().let {
            if(it == 0) null
            else SdDetails.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt().let {
            // showSdCard and selectedZone, read just above, take no flag: the Int is non-null, and
            // readString returns null for a null string.
            if (it == 0) null
            else {
                val size = parcel.readInt()
                val list = ArrayList<Tariff>(size)
                for (zone in 0 until size) {
                    list.add(Tariff.CREATOR.createFromParcel(parcel))
                }
                list
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        currentCityId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        geozoneList?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.map {
                it.writeToParcel(parcel,flags)
            }
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        isIniseOz?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        sdDetails?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel,flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        // No flag here because showSdCard cannot be null; this must stay matched with the plain
        // readInt in the constructor.
        parcel.writeInt(showSdCard)
        parcel.writeString(selectedZone)
        // Same layout as geozoneList: two tariffs write 1, then 2, then both records in list
        // order.
        tariffs?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel,flags)
            }

        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RideChargesModel> {
        override fun createFromParcel(parcel: Parcel): RideChargesModel {
            return RideChargesModel(parcel)
        }

        override fun newArray(size: Int): Array<RideChargesModel?> {
            return arrayOfNulls(size)
        }
    }
}
