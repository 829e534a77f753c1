/*
 * Holds the fields that Gson maps from a JSON reply by their SerializedName keys, and lets the
 * object be passed in a Parcel. writeToParcel writes each field in declaration order as a presence
 * flag and then a value. The Parcel constructor, reached through CREATOR, reads them back in that
 * same order. Adding, removing or moving a field therefore means changing both sides together.
 */
package app.talvelor.bike.models.wynn.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key missing from the JSON leaves that
 * property null.
 */
data class ActiveTokenDetailsResponse(

        @SerializedName("active_swap_token")
        var activeSwapToken: Boolean? = null,

        @SerializedName("active_swap_request")
        var activeSwapRequest: Boolean? = null,

        @SerializedName("start_poll")
        var startPoll: Boolean? = null,

        @SerializedName("polling_enabled")
        var pollingEnabled: Boolean? = null,

        @SerializedName("poll_limit")
        var pollLimit: Int? = null,

        @SerializedName("token_ymax_id")
        var tokenYmaxId: Int? = null,

        @SerializedName("token_created")
        var tokenCreated: Boolean? = null,

        @SerializedName("poll_frequency")
        var pollFrequency: Int? = null
) : Parcelable {
    // Each value is preceded by a presence flag: 0 means null, 1 means a value follows.
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt()==0) null else parcel.readInt() != 0,
            if (parcel.readInt()==0) null else parcel.readInt() != 0,
            if (parcel.readInt()==0) null else parcel.readInt() != 0,
            if (parcel.readInt()==0) null else parcel.readInt(),
            if (parcel.readInt()==0) null else parcel.readInt(),
            if (parcel.readInt()==0) null else parcel.readInt() != 0,
            if (parcel.readInt()==0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as ints: true is written as 1 then 1, false as 1 then 0, and null as
        // a single 0, which the reader takes as null without reading a value.
        activeSwapToken?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) }?:parcel.writeInt(0)
        activeSwapRequest?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) }?:parcel.writeInt(0)
        startPoll?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) }?:parcel.writeInt(0)
        pollingEnabled?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) }?:parcel.writeInt(0)
        // Int fields write the number itself after the flag, so a pollLimit of 5 becomes 1 then 5.
        pollLimit?.let { parcel.writeInt(1); parcel.writeInt(it) }?:parcel.writeInt(0)
        tokenYmaxId?.let { parcel.writeInt(1); parcel.writeInt(it) }?:parcel.writeInt(0)
        tokenCreated?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) }?:parcel.writeInt(0)
        pollFrequency?.let { parcel.writeInt(1); parcel.writeInt(it) }?:parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    /**
     * Android looks up this object by the CREATOR name to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ActiveTokenDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): ActiveTokenDetailsResponse {
            return ActiveTokenDetailsResponse(parcel)
        }

        /**
         * Returns an array of nulls that the caller fills.
         */
        override fun newArray(size: Int): Array<ActiveTokenDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
