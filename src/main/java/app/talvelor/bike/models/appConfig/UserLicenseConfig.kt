/*
 * Carries licenceSigned and an optional URL from the config reply, and can be written to and
 * rebuilt from an Android Parcel. writeToParcel and the Parcel constructor must handle fields in
 * the same order, while CREATOR rebuilds single instances and arrays.
 */
package app.talvelor.bike.models.appConfig

import android.os.Parcel
import android.os.Parcelable

data class UserLicenseConfig (
	var licenceSigned : Int,
	val url : String?
) : Parcelable {
	/**
	 * Reads the Int first, then the nullable String, matching writeToParcel's order.
	 */
	constructor(parcel: Parcel) : this (
		parcel.readInt(),
		parcel.readString()
							   ) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(licenceSigned)
		parcel.writeString(url)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<UserLicenseConfig> {
		override fun createFromParcel(parcel: Parcel): UserLicenseConfig {
			return UserLicenseConfig(parcel)
		}

		override fun newArray(size: Int): Array<UserLicenseConfig?> {
			return arrayOfNulls(size)
		}
	}
}
