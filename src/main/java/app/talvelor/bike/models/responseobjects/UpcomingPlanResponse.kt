/*
 * Carries an optional call-to-action flag, text, colour and action that Gson can decode and
 * Android can pass between components as a Parcelable. writeToParcel and the Parcel constructor
 * must keep the same field order: showCta, text, textColor, ctaAction.
 */
package app.talvelor.bike.models.responseobjects

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpcomingPlanResponse (
	@SerializedName("show_cta")
	var showCta : Boolean?,
	@SerializedName("text")
	var text : String?,
	@SerializedName("text_color")
	var textColor : String?,
	@SerializedName("cta_action")
	var ctaAction : String?
) : Parcelable {

	// showCta is written as a presence flag followed by its value
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// For example, showCta = false writes 1 then 0, while null writes a single 0 that the
		// constructor reads back as null with no second read.
		showCta?.let {
			parcel.writeInt(1)
			parcel.writeInt(if (it) 1 else 0)
		} ?: parcel.writeInt(0)
		parcel.writeString(text)
		parcel.writeString(textColor)
		parcel.writeString(ctaAction)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android looks up this CREATOR field by name to rebuild single instances and arrays from a
	 * Parcel.
	 */
	companion object CREATOR : Parcelable.Creator<UpcomingPlanResponse> {
		override fun createFromParcel(parcel: Parcel): UpcomingPlanResponse {
			return UpcomingPlanResponse(parcel)
		}

		override fun newArray(size: Int): Array<UpcomingPlanResponse?> {
			return arrayOfNulls(size)
		}
	}
}
