/*
 * Describes one selectable option inside a FreshChatCheckModel, mapped from JSON by Gson and
 * parceled inline by its parent. Its parcel layout is title, identifier, a marker with
 * initiateChatbotSDK, then url. Creator reads the fields back in exactly that order.
 */
package app.talvelor.bike.models.freshChatModel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PossibleOption(

    @SerializedName("title")
    var title: String?,

    @SerializedName("identifier")
    var identifier: String?,

    @SerializedName("InitiateChatbotSDK")
    var initiateChatbotSDK: Int?,

    @SerializedName("url")
    var url: String?

) : Parcelable {

    override fun toString(): String {
        return "PossibleOption(title=$title, identifier=$identifier, initiateChatbotSDK=$initiateChatbotSDK, url=$url)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(identifier)
        // 0 marks a null value, 1 is followed by the value
        val initiateChatbotSDK = initiateChatbotSDK
        if (initiateChatbotSDK == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(initiateChatbotSDK)
        }
        // url is written fourth, after the marked Int; moving it would shift every later read,
        // including the parent's next option.
        parcel.writeString(url)
    }

    class Creator : Parcelable.Creator<PossibleOption> {
        override fun createFromParcel(parcel: Parcel): PossibleOption {
            // Kotlin evaluates these arguments left to right, so the reads follow the write order;
            // the middle one consumes the marker and reads a value only when the marker is
            // nonzero.
            return PossibleOption(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PossibleOption?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PossibleOption> = Creator()
    }
}
