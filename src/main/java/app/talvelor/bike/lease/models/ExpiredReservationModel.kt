/*
 * Maps a Gson-deserialised expired reservation (title, detail rows, two call-to-action labels and
 * actions with visibility flags, feedback state, bike category and group) and makes it Parcelable
 * so Android components can pass it. writeToParcel and Creator.createFromParcel must handle fields
 * in the same order, and nested Detail items use Detail's own parcel methods.
 */
package app.talvelor.bike.lease.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExpiredReservationModel (

	@SerializedName("id") var id : Long? =null,
	@SerializedName("feedback_submitted") var feedbackSubmitted : Boolean? = null,
	@SerializedName("feedback_rating") var feedbackRating : Int =0,
	@SerializedName("title") var title : String? =null,
	@SerializedName("details") var details : MutableList<Detail> = mutableListOf(),
	@SerializedName("cta_one") var ctaOne: String? = null,
	@SerializedName("cta_two") var ctaTwo : String? = null,
	@SerializedName("show_cta_one") var show_cta_one : Boolean =true,
	@SerializedName("show_cta_two") var show_cta_two : Boolean =true,
	@SerializedName("cta_one_action") var cta_one_action: String? = null,
	@SerializedName("cta_two_action") var cta_two_action : String? = null,
	@SerializedName("title_feedback_color") var titleFeedbackColor : String? =null,
	@SerializedName("bike_category") var bikeCategory : Int = 0,
	@SerializedName("bike_group") var bikeGroup : Int = 0
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Nullable values are written as a presence flag followed by the value
		val id = this.id
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(id)
		}
		val feedbackSubmitted = this.feedbackSubmitted
		if (feedbackSubmitted == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The Boolean follows its presence flag as 1 or 0, so null, false and true become (0),
			// (1,0) and (1,1).
			parcel.writeInt(if(feedbackSubmitted) 1 else 0)
		}
		parcel.writeInt(feedbackRating)
		parcel.writeString(title)
		// The count prefix tells createFromParcel how many Detail records to read back; an empty
		// list writes only 0.
		parcel.writeInt(details.size)
		for (detail in details) {
			detail.writeToParcel(parcel, flags)
		}
		parcel.writeString(ctaOne)
		parcel.writeString(ctaTwo)
		// These flags are non-null, so they carry no presence marker.
		parcel.writeInt(if(show_cta_one) 1 else 0)
		parcel.writeInt(if(show_cta_two) 1 else 0)
		parcel.writeString(cta_one_action)
		parcel.writeString(cta_two_action)
		parcel.writeString(titleFeedbackColor)
		parcel.writeInt(bikeCategory)
		parcel.writeInt(bikeGroup)
	}

	/**
	 * Zero means the parcel holds no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<ExpiredReservationModel> {
		override fun createFromParcel(parcel: Parcel): ExpiredReservationModel {
			// Each read fills the next constructor parameter, so reads must mirror writeToParcel's
			// order exactly; a field added in one place but not the other shifts every later read.
			return ExpiredReservationModel(
				parcel.readInt().let { if(it==0) null else parcel.readLong() },
				parcel.readInt().let { if(it==0) null else parcel.readInt()!=0 },
				parcel.readInt(),
				parcel.readString(),
				parcel.readInt().let { size -> ArrayList<Detail>(size).apply { repeat(size) { add(Detail.CREATOR.createFromParcel(parcel)) } } },
				parcel.readString(),
				parcel.readString(),
				parcel.readInt()!=0,
				parcel.readInt()!=0,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readInt(),
				parcel.readInt())
		}

		override fun newArray(size: Int): Array<ExpiredReservationModel?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ExpiredReservationModel> = Creator()
	}
}
