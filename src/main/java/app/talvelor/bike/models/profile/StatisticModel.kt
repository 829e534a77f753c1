/*
 * Carries one statistic card's icon URL, texts and colour strings across a Parcel; the Parcel
 * constructor reads the six strings in the order writeToParcel writes them, and CREATOR routes
 * unparcelling through that constructor.
 */
package app.talvelor.bike.models.profile

import android.os.Parcel
import android.os.Parcelable

data class StatisticModel(

	val icon_url: String?,
	val title: String?,
	val subtitle: String?,
	val card_bg_color: String?,
	val title_color: String?,
	val subtitle_color: String?
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	)

	/**
	 * Because all six fields are strings, a mismatched order here would swap values silently
	 * instead of failing.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(icon_url)
		parcel.writeString(title)
		parcel.writeString(subtitle)
		parcel.writeString(card_bg_color)
		parcel.writeString(title_color)
		parcel.writeString(subtitle_color)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<StatisticModel> {
			override fun createFromParcel(parcel: Parcel): StatisticModel {
				return StatisticModel(parcel)
			}

			override fun newArray(size: Int): Array<StatisticModel?> {
				return arrayOfNulls(size)
			}
		}
	}

}
