/*
 * Holds a server-sent notification banner that Gson fills by its SerializedName keys, and lets it
 * pass between Android components as a Parcelable. A Parcel stores no field names, so
 * writeToParcel and createFromParcel must walk the fields in the same order, and reading depends
 * only on position.
 */
package app.talvelor.bike.lease.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so any key may be missing from the JSON; activeTag is the only
 * read-only property.
 */
data class InAppNotification(
    @SerializedName("notification_text") var notification_text: String? =null,
    @SerializedName("notification_colour") var notification_colour: String? = null,
    @SerializedName("text_colour") var text_colour: String? = null,
    @SerializedName("tag_time") var tag_time: Int? = null,
    @SerializedName("cta") var cta: String? = null,
    @SerializedName("cta_text") var cta_text: String? = null,
    @SerializedName("cta_colour") var cta_colour: String? = null,
    @SerializedName("request_id") var request_id: String? = null,
    @SerializedName("active_tag") val activeTag: Boolean? = null
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(notification_text)
        parcel.writeString(notification_colour)
        parcel.writeString(text_colour)
        // Nullable values are written as a presence flag followed by the value
        val tagTime = tag_time
        if (tagTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tagTime)
        }
        parcel.writeString(cta)
        parcel.writeString(cta_text)
        parcel.writeString(cta_colour)
        parcel.writeString(request_id)
        val active = activeTag
        if (active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean is stored as ints: null gives a single 0, true gives 1 then 1, and false
            // gives 1 then 0, so the reader takes either one or two ints.
            parcel.writeInt(if (active) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InAppNotification> {
        override fun createFromParcel(parcel: Parcel): InAppNotification {
            // Each inner readInt runs only when the flag just read is non-zero, which matches the
            // writer's one-or-two-int layout; reordering these arguments without changing
            // writeToParcel would shift every later field.
            return InAppNotification(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<InAppNotification?> {
            return arrayOfNulls(size)
        }
    }
}
