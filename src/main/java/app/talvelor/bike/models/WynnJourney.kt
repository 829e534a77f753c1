/*
 * WynnJourney is a Gson-mapped ride record that can also be parcelled. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order and the same encoding. A nullable number
 * is written as an int flag, 0 for null and 1 for present, followed by the value only when
 * present. Strings are written directly, and the popup model is written as a nested Parcelable.
 */
package app.talvelor.bike.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One ride on an owned vehicle: rental id (-450 marks a ghost journey), start and end times in
 * epoch milliseconds (an end of 0 means not ended), addresses, distance in km and the rider texts.
 */
data class WynnJourney(
    @SerializedName("rental_id")
    var rental_id: Int? = null,
    @SerializedName("start_timestamp")
    var start_timestamp: Long? = null,
    @SerializedName("end_timestamp")
    var end_timestamp: Long? = null,
    @SerializedName("start_address")
    var start_address: String? = null,
    @SerializedName("end_address")
    var end_address: String? = null,
    @SerializedName("total_distance")
    var total_distance: Double? = null,
    @SerializedName("subtitle_text")
    var subtitle_text: String? = null,
    @SerializedName("guest_name")
    var guest_name: String? = null,
    @SerializedName("pop_action_data")
    var pop_action_data: WynnJourneyPopupModel? = null,
) : Parcelable {
    // Nullable numbers are a presence flag followed by the value only when present; the reads in
    // createFromParcel follow the same order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying into a local lets the compiler smart-cast the mutable property. For example, a
        // rental_id of -450 writes 1 and then -450, while null writes only 0.
        val rental_id = this.rental_id
        if (rental_id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(rental_id)
        }
        val start_timestamp = this.start_timestamp
        if (start_timestamp == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(start_timestamp)
        }
        val end_timestamp = this.end_timestamp
        if (end_timestamp == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(end_timestamp)
        }
        // writeString accepts null, so the strings need no presence flag.
        parcel.writeString(start_address)
        parcel.writeString(end_address)
        val total_distance = this.total_distance
        if (total_distance == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(total_distance)
        }
        parcel.writeString(subtitle_text)
        parcel.writeString(guest_name)
        // Read back with WynnJourneyPopupModel's class loader in createFromParcel.
        parcel.writeParcelable(pop_action_data, flags)
    }

    /**
     * No file descriptors are held.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WynnJourney> {
        /**
         * The arguments follow the constructor order, which is also the write order. Each flag
         * read decides whether the next read is a value or the next field.
         */
        override fun createFromParcel(parcel: Parcel): WynnJourney = WynnJourney(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(WynnJourneyPopupModel::class.java.classLoader)
        )

        /**
         * The slots start as null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<WynnJourney?> = arrayOfNulls(size)
    }
}
