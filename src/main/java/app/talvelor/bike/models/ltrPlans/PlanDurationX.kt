package app.talvelor.bike.models.ltrPlans

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.customView.tooltip.CommonUtils

import com.google.gson.annotations.SerializedName

/**
 * One duration of a long-term rental plan as the plan list shows it. Gson fills these fields by
 * their serialized names, and the Parcel constructor reads them by position, so the declaration
 * order and the parcel order must stay in step.
 */
data class PlanDurationX(
	@SerializedName("bike_category")
	var bikeCategory: Int?,
	@SerializedName("bike_group_id")
	var bikeGroupId: Int?,
	@SerializedName("distance")
	var distance: String?,
	@SerializedName("plan_id")
	var planId: Int?,
	@SerializedName("tag_color")
	var tagColor: String?,
	@SerializedName("tag_text")
	var tagText: String?,
	@SerializedName("total_price")
	var totalPrice: String?,
	@SerializedName("unit_of_measurement")
	var unitOfMeasurement: String?,
	@SerializedName("slashthrough_price")
	var strikeThroughPrice: String?,
	@SerializedName("unit_of_measurement_duration")
	var unitOfMeasurementDuration: String? = null,
	@SerializedName("show_tag")
	var showTag: Int? = null
) : Parcelable {
	/**
	 * Each nullable Int is read as a flag int, where 0 means null, and the value follows only when
	 * the flag is non-zero. Strings are read directly in declaration order.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt()
	) {
		cardBgColor = parcel.readString()
		isClickable = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
		showInfinity = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
		unitOfMeasurementUnlimited = parcel.readString()
		title = parcel.readString()
	}

	/** Card background colour as a hex string (PlansAdapter). */
	@SerializedName("card_bg_color")
	var cardBgColor: String? = null

	/** False greys the plan card out and ignores taps. */
	@SerializedName("is_clickable")
	var isClickable: Boolean? = null

	/** True shows the infinity sign in place of the distance. */
	@SerializedName("show_infinity")
	var showInfinity: Boolean? = null

	@SerializedName("unit_of_measurement_unlimited")
	var unitOfMeasurementUnlimited: String? = null

	@SerializedName("title")
	var title: String? = null

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The reader consumes a flag and then a value here, so a null must write exactly one 0 and
		// nothing else.
		bikeCategory?.let { CommonUtils.writeInteger(parcel, 1, it) } ?: parcel.writeInt(0)
		bikeGroupId?.let { CommonUtils.writeInteger(parcel, 1, it) } ?: parcel.writeInt(0)
		parcel.writeString(distance)
		planId?.let { CommonUtils.writeInteger(parcel, 1, it) } ?: parcel.writeInt(0)
		parcel.writeString(tagColor)
		parcel.writeString(tagText)
		parcel.writeString(totalPrice)
		parcel.writeString(unitOfMeasurement)
		parcel.writeString(strikeThroughPrice)
		parcel.writeString(unitOfMeasurementDuration)
		showTag?.let { CommonUtils.writeInteger(parcel, 1, it) } ?: parcel.writeInt(0)
		parcel.writeString(cardBgColor)
		parcel.writeValue(isClickable)
		parcel.writeValue(showInfinity)
		parcel.writeString(unitOfMeasurementUnlimited)
		parcel.writeString(title)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PlanDurationX> {
		override fun createFromParcel(parcel: Parcel): PlanDurationX {
			return PlanDurationX(parcel)
		}

		override fun newArray(size: Int): Array<PlanDurationX?> {
			return arrayOfNulls(size)
		}
	}
}
