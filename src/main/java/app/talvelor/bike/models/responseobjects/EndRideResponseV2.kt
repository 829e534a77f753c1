/*
 * Holds the result returned when a ride ends, filled by Gson from the JSON keys named in each
 * @SerializedName, and passed between Android components as a Parcelable. writeToParcel writes
 * every property in constructor order, and the Parcel constructor reads them back in exactly that
 * order, so adding, removing or reordering a property means changing both places together.
 * Nullable numbers, nullable booleans and lists are each preceded by an int flag: 0 for null, 1
 * for present. CREATOR is what the framework uses to rebuild an instance, and it delegates to the
 * Parcel constructor.
 */
package app.talvelor.bike.models.responseobjects

import android.os.Parcel
import android.os.Parcelable
import app.talvelor.bike.models.DestinationDetails
import app.talvelor.bike.models.pastRide.Invoice
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class EndRideResponseV2(
    @SerializedName(value = "amount") val amount: Float = 0f,
    @SerializedName(value = "start_zone") val start_zone: String?,
    @SerializedName(value = "end_zone") val end_zone: String?,
    @SerializedName(value = "bill_details_text") val bill_details_text: String?,
    @SerializedName(value = "is_outside_yz") val is_outside_yz: Boolean,
    @SerializedName(value = "billDetails") var bill_details: List<Invoice>? = ArrayList(),
    @SerializedName(value = "bike_category") var bikeCategory: Int,
    @SerializedName(value = "bike_group") var bikeGroup: Int,
    @SerializedName(value = "bike_name") var bike_name: String?,
    @SerializedName(value = "start_timestamp") var start_timestamp: Long,
    @SerializedName(value = "end_timestamp") var end_timestamp: Long,
    @SerializedName(value = "journey_distance") var journey_distance: String?,
    @SerializedName(value = "total_chared_time") var total_chared_time: String?,
    @SerializedName(value = "usage_time") var usage_time: String?,
    @SerializedName(value = "journey_time") var journey_time: Float,
    @SerializedName(value = "total_journey_time") var total_journey_time: String?,
    @SerializedName(value = "cat_id") var cat_id: Int,
    @SerializedName(value = "yulu_points") var yulu_points: Int,
    @SerializedName(value = "yulu_points_title") var yulu_points_title: String?,
    @SerializedName(value = "is_help_and_support_enabled") var is_help_and_support_enabled: Int,
    @SerializedName(value = "help_and_support_title") var help_and_support_title: String?,
    @SerializedName(value = "help_and_support_subtitle") var help_and_support_subtitle: String?,
    @SerializedName(value = "help_and_support_link") var help_and_support_link: String?,
    @SerializedName(value = "destinationData") var destinationDetails: DestinationDetails?,
    @SerializedName(value = "journeyId") var journeyId: String?,
    @SerializedName(value = "isAppLockLater") var is_app_lock_Later: Int = 0,
    @SerializedName(value = "start_latitude") var startLatitude: Double?,
    @SerializedName(value = "start_longitude") var startLongitude: Double?,
    @SerializedName(value = "end_latitude") var endLatitude: Double?,
    @SerializedName(value = "end_longitude") var endLongitude: Double?,
    @SerializedName(value = "show_journey_map") var showJourneyMap: Boolean?,
    @SerializedName(value = "is_journey_ooz") var isJourneyOoz: Boolean?,
    @SerializedName(value = "encoded_path") var encodedJourneyPath: String?,
    @SerializedName(value = "journey_path") var journeyPathCoordinates: List<List<Double>>?,
    @SerializedName(value = "city_boundary") var cityBoundary: List<List<Double>>?,
    @SerializedName(value = "oz_boundary") var operationalZone: List<List<Double>>?,
    var outstandingBalance: Double?,
    var showPayNow: Boolean?,
    var showFeedback: Boolean?,
    var showYuluCoins: Boolean?
) : Parcelable {
    // Android looks up a static CREATOR field on every Parcelable class. @JvmField exposes it as a
    // plain static field rather than behind the companion object, and without it unparcelling
    // fails.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EndRideResponseV2> = Creator()
    }

    // Each argument consumes exactly what writeToParcel wrote for the matching property, in the
    // same sequence. Because the parcel has no field names, a single mismatched read shifts every
    // later value.
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else {
            // The invoice list is read as the presence flag, then a count, then each Invoice as a
            // Serializable. For example, two invoices are stored as 1, 2, invoice, invoice, and an
            // empty list is stored as 1, 0.
            val outCol = ArrayList<Invoice>()
            // The range bound is evaluated once, so this readInt consumes only the count and never
            // the elements.
            for (i in 0 until parcel.readInt()) {
                outCol += (parcel.readSerializable() as Invoice)
            }
            outCol
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable<DestinationDetails>(EndRideResponseV2::class.java.classLoader),
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // A nested list is stored as the flag, the outer size, and then, for each inner list,
            // its size followed by its doubles. For example, [[12.9, 77.6], [13.0]] is stored as
            // 1, 2, 2, 12.9, 77.6, 1, 13.0.
            val outCol = ArrayList<ArrayList<Double>>()
            for (i in 0 until parcel.readInt()) {
                val inCol = ArrayList<Double>()
                for (j in 0 until parcel.readInt()) {
                    inCol += parcel.readDouble()
                }
                outCol += inCol
            }
            outCol
        },
        if (parcel.readInt() == 0) null else {
            // Same decoding as the list above, for cityBoundary. The three nested lists must be
            // read in the order journey path, city boundary, operational zone.
            val outCol = ArrayList<ArrayList<Double>>()
            for (i in 0 until parcel.readInt()) {
                val inCol = ArrayList<Double>()
                for (j in 0 until parcel.readInt()) {
                    inCol += parcel.readDouble()
                }
                outCol += inCol
            }
            outCol
        },
        if (parcel.readInt() == 0) null else {
            // Same decoding again, for operationalZone, the last of the three nested lists.
            val outCol = ArrayList<ArrayList<Double>>()
            for (i in 0 until parcel.readInt()) {
                val inCol = ArrayList<Double>()
                for (j in 0 until parcel.readInt()) {
                    inCol += parcel.readDouble()
                }
                outCol += inCol
            }
            outCol
        },
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    // The write order here defines the parcel layout that the Parcel constructor depends on.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(amount)
        parcel.writeString(start_zone)
        parcel.writeString(end_zone)
        parcel.writeString(bill_details_text)
        // A non-null Boolean is stored as an int, 1 for true and 0 for false, with no presence
        // flag.
        parcel.writeInt(if (is_outside_yz) 1 else 0)
        // The null list writes only 0. A non-null list writes 1, then its size, then each element
        // serialized with Java serialization.
        if (bill_details == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(bill_details!!.size)
            for (e in bill_details!!) parcel.writeSerializable(e)
        }
        parcel.writeInt(bikeCategory)
        parcel.writeInt(bikeGroup)
        parcel.writeString(bike_name)
        parcel.writeLong(start_timestamp)
        parcel.writeLong(end_timestamp)
        parcel.writeString(journey_distance)
        parcel.writeString(total_chared_time)
        parcel.writeString(usage_time)
        parcel.writeFloat(journey_time)
        parcel.writeString(total_journey_time)
        parcel.writeInt(cat_id)
        parcel.writeInt(yulu_points)
        parcel.writeString(yulu_points_title)
        parcel.writeInt(is_help_and_support_enabled)
        parcel.writeString(help_and_support_title)
        parcel.writeString(help_and_support_subtitle)
        parcel.writeString(help_and_support_link)
        // writeParcelable records the class name before the object's data, or a null marker. This
        // is why the reading side passes a class loader.
        parcel.writeParcelable(destinationDetails, flags)
        parcel.writeString(journeyId)
        parcel.writeInt(is_app_lock_Later)
        // Each nullable Double takes one int when null and one int plus one double when present,
        // so readers always check the flag before reading the value.
        if (startLatitude == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(startLatitude!!)
        }
        if (startLongitude == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(startLongitude!!)
        }
        if (endLatitude == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(endLatitude!!)
        }
        if (endLongitude == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(endLongitude!!)
        }
        // A nullable Boolean needs two ints to keep its three states apart: null is written as 0,
        // false as 1, 0 and true as 1, 1.
        if (showJourneyMap == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (showJourneyMap!!) 1 else 0)
        }
        if (isJourneyOoz == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isJourneyOoz!!) 1 else 0)
        }
        // writeString encodes null by itself, so string properties never carry a separate presence
        // flag.
        parcel.writeString(encodedJourneyPath)
        // Nested coordinate lists write the outer size, then each inner list's own size ahead of
        // its doubles. This lets inner lists of different lengths round-trip unchanged.
        if (journeyPathCoordinates == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(journeyPathCoordinates!!.size)
            for (e in journeyPathCoordinates!!) {
                parcel.writeInt(e.size)
                for (f in e) parcel.writeDouble(f)
            }
        }
        // Same layout as journeyPathCoordinates, kept in the same position relative to it.
        if (cityBoundary == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(cityBoundary!!.size)
            for (e in cityBoundary!!) {
                parcel.writeInt(e.size)
                for (f in e) parcel.writeDouble(f)
            }
        }
        // Same layout again, for the third and last nested list.
        if (operationalZone == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(operationalZone!!.size)
            for (e in operationalZone!!) {
                parcel.writeInt(e.size)
                for (f in e) parcel.writeDouble(f)
            }
        }
        // The last four properties follow the same flag-then-value pattern and must stay last,
        // matching the final four reads in the Parcel constructor.
        if (outstandingBalance == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(outstandingBalance!!)
        }
        if (showPayNow == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (showPayNow!!) 1 else 0)
        }
        if (showFeedback == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (showFeedback!!) 1 else 0)
        }
        if (showYuluCoins == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (showYuluCoins!!) 1 else 0)
        }
    }

    // Returning 0 declares that the parcel contains no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The framework calls createFromParcel to rebuild one instance and newArray to allocate typed
    // arrays when unparcelling arrays of this class.
    class Creator : Parcelable.Creator<EndRideResponseV2> {
        override fun createFromParcel(parcel: Parcel): EndRideResponseV2 {
            return EndRideResponseV2(parcel)
        }

        /**
         * The array starts filled with nulls, and the framework fills its slots afterwards.
         */
        override fun newArray(size: Int): Array<EndRideResponseV2?> {
            return arrayOfNulls(size)
        }
    }
}
