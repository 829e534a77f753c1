/*
 * Carries a text and a color code that Gson fills from the "text" and "color_code" keys, and makes
 * the pair Parcelable. writeToParcel and Creator.createFromParcel must handle the two strings in
 * the same order, text first.
 */
package app.talvelor.bike.models.responseobjects

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PopularSaverPack(
    @SerializedName("text") var text : String?,
    @SerializedName("color_code") var color_code : String?,
):Parcelable
{
    class Creator : Parcelable.Creator<PopularSaverPack> {
        override fun createFromParcel(parcel: Parcel): PopularSaverPack {
            return PopularSaverPack(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PopularSaverPack?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android looks up by name to rebuild the
         * object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PopularSaverPack> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.text)
        parcel.writeString(this.color_code)
    }
}
