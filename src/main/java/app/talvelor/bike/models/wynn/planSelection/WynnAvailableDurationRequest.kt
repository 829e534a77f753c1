/*
 * Carries the query parameters for fetching available plan durations, serialized to JSON under the
 * SerializedName keys and also passed through a Parcel. writeToParcel and the Parcel constructor
 * walk all twelve fields in the same order. Booleans are stored as 0/1 ints, and the nullable
 * showWynn is stored as a presence int plus its value.
 */
package app.talvelor.bike.models.wynn.planSelection

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.models.requestObjects.BaseRequest

import com.google.gson.annotations.SerializedName

data class WynnAvailableDurationRequest(
	@SerializedName("latitude")
	var latitude: Double = 0.0,
	@SerializedName("longitude")
	var longitude: Double = 0.0,
	@SerializedName("show_expired")
	var showExpired: Boolean = true,
	@SerializedName("show_wynn")
	var showWynn: Boolean? = null,
	@SerializedName("showMapItems")
	var isShowMapItems: Boolean = true,
	@SerializedName("token_seen_timestamp")
	var tokenSeenTimestamp: Long = 0,
	@SerializedName("reservation_id")
	var reservationId: String? = null,
	@SerializedName("sale_order_id")
	var saleOrderId: String? = null,
	@SerializedName("bike_name")
	var bikeName: String? = null,
	@SerializedName("service_id")
	val serviceId: String? = null,
	@SerializedName("service_subtype_id")
	val serviceSubTypeId: Int,
	@SerializedName("service_type_id")
	val serviceTypeId: Int
) :BaseRequest() {
	/**
	 * Each read must match the write at the same position: serviceId is the tenth field and the
	 * two required Ints come last, so adding a field means changing both methods together.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readDouble(),
		parcel.readDouble(),
		parcel.readInt() != 0,
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		parcel.readInt() != 0,
		parcel.readLong(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readInt(),
		parcel.readInt()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeDouble(latitude)
		parcel.writeDouble(longitude)
		parcel.writeInt(if (showExpired)1 else 0)
		// Example: false writes 1 then 0 and reads back as false, while null writes only 0, so the
		// constructor skips the second read.
		showWynn?.let {
			parcel.writeInt(1)
			parcel.writeInt(if (showWynn!!) 1 else 0)
		}?: parcel.writeInt(0)
		parcel.writeInt(if (isShowMapItems)1 else 0)
		parcel.writeLong(tokenSeenTimestamp)
		parcel.writeString(reservationId)
		parcel.writeString(saleOrderId)
		parcel.writeString(bikeName)
		parcel.writeString(serviceId)
		parcel.writeInt(serviceSubTypeId)
		parcel.writeInt(serviceTypeId)
	}

	companion object CREATOR : Parcelable.Creator<WynnAvailableDurationRequest> {
		override fun createFromParcel(parcel: Parcel): WynnAvailableDurationRequest {
			return WynnAvailableDurationRequest(parcel)
		}

		override fun newArray(size: Int): Array<WynnAvailableDurationRequest?> {
			return arrayOfNulls(size)
		}
	}
}
