/*
 * Groups a titled list of StatisticModel cards for parcelling: the title goes first, then the list
 * size, then each card through its own writeToParcel, and the Parcel constructor reads them back
 * in that order via StatisticModel.CREATOR.
 */
package app.talvelor.bike.models.profile

import android.os.Parcel
import android.os.Parcelable

data class UserStatistics(
	val title: String?,
	val data: List<StatisticModel>
):Parcelable {
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			mutableListOf<StatisticModel>().apply {
			// size first, then each item written without a null marker
			repeat(parcel.readInt()) { add(StatisticModel.CREATOR.createFromParcel(parcel)) }
		}) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(title)
		// An empty list writes size 0, so the reader's repeat adds nothing and rebuilds an empty
		// list.
		parcel.writeInt(data.size)
		data.forEach { it.writeToParcel(parcel, flags) }
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<UserStatistics> {
			override fun createFromParcel(parcel: Parcel): UserStatistics {
				return UserStatistics(parcel)
			}

			override fun newArray(size: Int): Array<UserStatistics?> {
				return arrayOfNulls(size)
			}
		}
	}

}
