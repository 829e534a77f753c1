/*
 * Holds the details of a bike unlock request and its journey, and flattens them into an Android
 * Parcel so the object can be passed between components and rebuilt on the other side.
 * writeToParcel writes the fields in a fixed sequence, and the CREATOR's createFromParcel reads
 * them back in exactly that sequence. The two methods therefore share a layout that exists only by
 * convention: adding, removing or reordering a field in one must be mirrored in the other, or
 * every later read is misaligned. Nullable numbers, booleans, lists and nested parcelables are
 * preceded by an int presence flag, 0 for null or 1 followed by the value, while strings rely on
 * Parcel's own null encoding.
 */
package app.talvelor.bike.models

import android.os.Parcel
import android.os.Parcelable
import app.talvelor.bike.lease.models.DeviceInfo
import kotlinx.parcelize.parcelableCreator

/**
 * Constructor parameters are filled positionally by createFromParcel, so their order must match
 * the argument list there. Note that fault_check and bike_group default to 0 rather than null, and
 * bike_group, estimated_distance_range and display_dte_range are read-only after construction.
 */
data class RequestUnlockModel(var fault_check : Int? = 0,
                              var sim_phone_number: String? = null,
                              var bike_model: String? = null,
                              var organisation_id: String? = null,
                              var device_make: String? = null,
                              var id: String? = null,
                              var device_model: String? = null,
                              var lock_type: String? = null,
                              var bike_frame_number: String? = null,
                              var modified_by_user_id: String? = null,
                              var software_version: String? = null,
                              var serverTime: String? = null,
                              var journeyId: String?=null,
                              var user_id: String? = null,
                              var bike_make: String? = null,
                              val bike_group: Int? = 0,
                              var ble_id: String? = null,
                              var sim_carrier: String? = null,
                              var imei: String? = null,
                              var qr_code: String? = null,
                              var isLocked: String? = null,
                              var modified_by_user_time: String? = null,
                              var bike_name: String? = null,
                              var updated_at: String? = null,
                              var fleet_id: String? = null,
                              var servertime: String? = null,
                              var entry_date: String? = null,
                              var notes: String? = null,
                              var message_type: String? = null,
                              var sim_serial: String? = null,
                              var msg:String?=null,
                              var battery_percentage : Double?=null,
                              var estimatedDistanceMessage : String?=null,
                              var security_deposit_message : String?=null,
                              var security_deposit_amout_to_pay : Double = 0.0,
                              var bike_tarrif : String?=null,
                              var bike_category : Int = 0,
                              var bike_tarrifs: ArrayList<BikeTariff>? = null,
                              var zone_type: ArrayList<Int>?=null,
                              var is_prive_journey: Boolean = false,
                              var is_ltr_journey: Boolean = false,
                              var show_additional_info: Boolean? = false,
                              var additional_info_title: String?=null,
                              var additional_info_text: String?=null,
                              var additional_info_text_mini: String?=null,
                              var ride_charges: String?=null,
                              var warning_text: String?=null,
                              val estimated_distance_range: String?=null,
                              val display_dte_range: Int?=null,
                              var device_info: DeviceInfo? = null,
                              var distanceCheck: Boolean = false,
                              var can_unlock_from_server: Boolean = false):Parcelable {

    // Writes every field in the order createFromParcel reads them, and forwards flag unchanged to
    // the nested BikeTariff and DeviceInfo writes.
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        // For example, fault_check = 5 writes the ints 1 and 5, while null writes only 0, so the
        // reader consumes one int and moves on.
        if (fault_check == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fault_check!!)
        }
        parcel.writeString(sim_phone_number)
        parcel.writeString(bike_model)
        parcel.writeString(organisation_id)
        parcel.writeString(device_make)
        parcel.writeString(id)
        parcel.writeString(device_model)
        parcel.writeString(lock_type)
        parcel.writeString(bike_frame_number)
        parcel.writeString(modified_by_user_id)
        parcel.writeString(software_version)
        parcel.writeString(serverTime)
        parcel.writeString(journeyId)
        parcel.writeString(user_id)
        parcel.writeString(bike_make)
        if (bike_group == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bike_group!!)
        }
        parcel.writeString(ble_id)
        parcel.writeString(sim_carrier)
        parcel.writeString(imei)
        parcel.writeString(qr_code)
        parcel.writeString(isLocked)
        parcel.writeString(modified_by_user_time)
        parcel.writeString(bike_name)
        parcel.writeString(updated_at)
        parcel.writeString(fleet_id)
        parcel.writeString(servertime)
        parcel.writeString(entry_date)
        parcel.writeString(notes)
        parcel.writeString(message_type)
        parcel.writeString(sim_serial)
        parcel.writeString(msg)
        // The presence flag is an int even though the value is a double, so the reader must call
        // readInt and then readDouble, not two readDouble calls.
        if (battery_percentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(battery_percentage!!)
        }
        parcel.writeString(estimatedDistanceMessage)
        parcel.writeString(security_deposit_message)
        // This field is non-nullable and has no presence flag, so the reader takes the double
        // directly after security_deposit_message.
        parcel.writeDouble(security_deposit_amout_to_pay)
        parcel.writeString(bike_tarrif)
        parcel.writeInt(bike_category)
        // Copying the property into a local lets the compiler smart-cast it to non-null, and the
        // loop then walks this same list reference.
        val tariffs = bike_tarrifs
        if (tariffs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Layout example: a list of [t1, null] writes 1, 2, then 1 followed by t1's fields,
            // then 0.
            parcel.writeInt(tariffs.size)
            // Each entry carries its own presence flag, so null entries survive the round trip
            for (tariff: BikeTariff? in tariffs) {
                if (tariff == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                // The tariff writes its fields inline into this same parcel, and the reader
                // rebuilds it through BikeTariff's creator at the same position.
                tariff.writeToParcel(parcel, flag)
            }
        }
        // Entries are non-null Ints, so unlike tariffs there is no per-entry flag: [2, 5] is
        // written as 1, 2, 2, 5.
        val zones = zone_type
        if (zones == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(zones.size)
            for (zone in zones) {
                parcel.writeInt(zone)
            }
        }
        // Booleans are encoded as ints 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (is_prive_journey) 1 else 0)
        parcel.writeInt(if (is_ltr_journey ) 1 else 0)
        // This value has three states: null writes 0, false writes 1 and 0, and true writes 1 and
        // 1.
        if (show_additional_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (show_additional_info!!) 1 else 0)
        }
        parcel.writeString(additional_info_title)
        parcel.writeString(additional_info_text)
        parcel.writeString(additional_info_text_mini)
        parcel.writeString(ride_charges)
        parcel.writeString(warning_text)
        parcel.writeString(estimated_distance_range)
        if (display_dte_range == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(display_dte_range)
        }
        // DeviceInfo is written inline after its flag, and the reader decodes it with
        // DeviceInfo.CREATOR.
        if (device_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            device_info!!.writeToParcel(parcel, flag)
        }
        parcel.writeInt(if (distanceCheck) 1 else 0)
        parcel.writeInt(if (can_unlock_from_server) 1 else 0)
    }

    // Returns 0 to report that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
    // when it unparcels this type.
    companion object CREATOR : Parcelable.Creator<RequestUnlockModel> {
        /**
         * Reads fields in the same order writeToParcel wrote them into locals, then passes them to
         * the constructor in one positional call.
         */
        override fun createFromParcel(parcel: Parcel): RequestUnlockModel {
            // Kotlin evaluates the flag read first, and the value is read only when the flag is
            // non-zero, which keeps the read position in step with the writer.
            val fault_check = if (parcel.readInt() == 0) null else parcel.readInt()
            val sim_phone_number = parcel.readString()
            val bike_model = parcel.readString()
            val organisation_id = parcel.readString()
            val device_make = parcel.readString()
            val id = parcel.readString()
            val device_model = parcel.readString()
            val lock_type = parcel.readString()
            val bike_frame_number = parcel.readString()
            val modified_by_user_id = parcel.readString()
            val software_version = parcel.readString()
            val serverTime = parcel.readString()
            val journeyId = parcel.readString()
            val user_id = parcel.readString()
            val bike_make = parcel.readString()
            val bike_group = if (parcel.readInt() == 0) null else parcel.readInt()
            val ble_id = parcel.readString()
            val sim_carrier = parcel.readString()
            val imei = parcel.readString()
            val qr_code = parcel.readString()
            val isLocked = parcel.readString()
            val modified_by_user_time = parcel.readString()
            val bike_name = parcel.readString()
            val updated_at = parcel.readString()
            val fleet_id = parcel.readString()
            val servertime = parcel.readString()
            val entry_date = parcel.readString()
            val notes = parcel.readString()
            val message_type = parcel.readString()
            val sim_serial = parcel.readString()
            val msg = parcel.readString()
            val battery_percentage = if (parcel.readInt() == 0) null else parcel.readDouble()
            val estimatedDistanceMessage = parcel.readString()
            val security_deposit_message = parcel.readString()
            // Read with no flag, matching the unconditional writeDouble on the writing side.
            val security_deposit_amout_to_pay = parcel.readDouble()
            val bike_tarrif = parcel.readString()
            val bike_category = parcel.readInt()
            // Declared with a nullable element type because entries written with a 0 flag come
            // back as null.
            val bike_tarrifs: ArrayList<BikeTariff?>?
            if (parcel.readInt() == 0) {
                bike_tarrifs = null
            } else {
                val size = parcel.readInt()
                // The size read from the parcel sets the initial capacity, so the list does not
                // need to grow while it is filled.
                bike_tarrifs = ArrayList(size)
                for (index in 0 until size) {
                    // Each entry's own flag decides between null and a BikeTariff built by the
                    // creator that parcelableCreator obtains for that class.
                    bike_tarrifs.add(if (parcel.readInt() == 0) null else parcelableCreator<BikeTariff>().createFromParcel(parcel))
                }
            }
            val zone_type: ArrayList<Int>?
            if (parcel.readInt() == 0) {
                zone_type = null
            } else {
                val size = parcel.readInt()
                // Reads exactly size ints with no per-entry flags, mirroring the writer's loop.
                zone_type = ArrayList(size)
                for (index in 0 until size) {
                    zone_type.add(parcel.readInt())
                }
            }
            val is_prive_journey = parcel.readInt() != 0
            val is_ltr_journey = parcel.readInt() != 0
            // Decodes the three-state encoding: a flag of 0 gives null; otherwise the second int
            // gives true when it is non-zero and false when it is 0.
            val show_additional_info = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val additional_info_title = parcel.readString()
            val additional_info_text = parcel.readString()
            val additional_info_text_mini = parcel.readString()
            val ride_charges = parcel.readString()
            val warning_text = parcel.readString()
            val estimated_distance_range = parcel.readString()
            val display_dte_range = if (parcel.readInt() == 0) null else parcel.readInt()
            // Like the tariffs, the nested object is rebuilt from the same parcel position where
            // the writer left it.
            val device_info = if (parcel.readInt() == 0) null else DeviceInfo.CREATOR.createFromParcel(parcel)
            val distanceCheck = parcel.readInt() != 0
            val can_unlock_from_server = parcel.readInt() != 0
            // Generics are erased at runtime, so the cast from ArrayList<BikeTariff?> does not
            // inspect the entries, and the list keeps whatever entries were read.
            @Suppress("UNCHECKED_CAST")
            return RequestUnlockModel(fault_check, sim_phone_number, bike_model, organisation_id, device_make, id,
                device_model, lock_type, bike_frame_number, modified_by_user_id, software_version, serverTime,
                journeyId, user_id, bike_make, bike_group, ble_id, sim_carrier, imei, qr_code, isLocked,
                modified_by_user_time, bike_name, updated_at, fleet_id, servertime, entry_date, notes, message_type,
                sim_serial, msg, battery_percentage, estimatedDistanceMessage, security_deposit_message,
                security_deposit_amout_to_pay, bike_tarrif, bike_category, bike_tarrifs as ArrayList<BikeTariff>?,
                zone_type, is_prive_journey, is_ltr_journey, show_additional_info, additional_info_title,
                additional_info_text, additional_info_text_mini, ride_charges, warning_text,
                estimated_distance_range, display_dte_range, device_info, distanceCheck, can_unlock_from_server)
        }

        /**
         * Android calls this to allocate typed arrays of this class, and every slot starts as
         * null.
         */
        override fun newArray(size: Int): Array<RequestUnlockModel?> {
            return arrayOfNulls(size)
        }
    }
}
