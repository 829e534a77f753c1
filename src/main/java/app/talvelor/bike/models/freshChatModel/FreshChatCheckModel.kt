/*
 * Holds a chatbot check response mapped from JSON by Gson and lets it pass between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel share one fixed order:
 * initiateChatbotSDK, url, idleState, then the option list. Each option in the list is written and
 * read through PossibleOption's own parcel format, so that format is part of this one.
 */
package app.talvelor.bike.models.freshChatModel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FreshChatCheckModel(

    @SerializedName("InitiateChatbotSDK")
    var initiateChatbotSDK: Int?,

    @SerializedName("url")
    var url: String?,

    @SerializedName("idle_state")
    var idleState: Int?,

    @SerializedName("possible_options")
    var possibleOptions: List<PossibleOption>?

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a marker: 0 for null, 1 for present
        val initiateChatbotSDK = initiateChatbotSDK
        if (initiateChatbotSDK == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(initiateChatbotSDK)
        }
        // writeString accepts null itself, so url needs no marker, and readString gives the null
        // back.
        parcel.writeString(url)
        val idleState = idleState
        if (idleState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(idleState)
        }
        val possibleOptions = possibleOptions
        if (possibleOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes first so the reader knows how many option records follow; an empty
            // list writes 1 then 0 and reads back as an empty list, not null.
            parcel.writeInt(possibleOptions.size)
            for (option in possibleOptions) {
                // Option fields are written inline here, so their order must match
                // PossibleOption.Creator.
                option.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FreshChatCheckModel> {
        override fun createFromParcel(parcel: Parcel): FreshChatCheckModel {
            // The marker int is read first, and only a nonzero marker leads to reading the next
            // int as the value.
            val initiateChatbotSDK = if (parcel.readInt() == 0) null else parcel.readInt()
            val url = parcel.readString()
            val idleState = if (parcel.readInt() == 0) null else parcel.readInt()
            var possibleOptions: ArrayList<PossibleOption>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                possibleOptions = ArrayList(size)
                for (i in 0 until size) {
                    possibleOptions.add(PossibleOption.CREATOR.createFromParcel(parcel))
                }
            }
            return FreshChatCheckModel(initiateChatbotSDK, url, idleState, possibleOptions)
        }

        override fun newArray(size: Int): Array<FreshChatCheckModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name when it
         * rebuilds the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FreshChatCheckModel> = Creator()
    }
}
