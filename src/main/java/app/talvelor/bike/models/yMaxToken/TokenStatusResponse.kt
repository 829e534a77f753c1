/*
 * Holds one token's status as a data class and passes it between Android components through a
 * Parcel. The secondary constructor reads values in exactly the order writeToParcel writes them.
 * Booleans travel as ints, and each nullable non-string value is preceded by an int flag. Nested
 * PollingInfo and LtrNudgeAlertResponse objects are written by their own writeToParcel and read
 * back through their CREATOR. Any added, removed or reordered property must change in both places,
 * or every later field is read from the wrong position.
 */
package app.talvelor.bike.models.yMaxToken

import android.os.Parcel
import android.os.Parcelable
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse

/**
 * Defaults such as token_title only apply when a caller omits the argument. The Parcel constructor
 * passes every argument, so a null token_title that was written comes back as null, not as the
 * default.
 */
data class TokenStatusResponse(
    var token_created:Boolean,
    var  token_creation_message:String?,
    var token_id: Long = 0,
    var  token_number:String?,
    var  token_title:String?="Token Number",
    var ymax_name:String?,
    var  ymax_id: Long?,
    var    token_status_id:Int,
    var  token_status: String?,
    var   token_status_text:String?,
    var  token_status_color:String?,
    var  token_subtitle:String?,
    var  token_eta:String?,
    var  cancel_text:String?,
    var  token_time_string:String?,
    var  token_time_string_colour:String?,
    var  bg_color:String?,
    var  bg_nudge_color:String?,
    var  bg_nudge_border_color:String?,
    var  enable_cta:Boolean,
    var  cta_text:String?,
    var  cta_action:String?,
    var  cta_text_colour:String?,
    var  cta_color:String?,
    var  latitude:Double,
    var  longitude:Double,
    var  checked_in_status:Boolean,
    var  checked_in_text:String?,
    var  checked_in_subtext:String?,
    var  polling_info: PollingInfo?,
    var  is_through_poll:Boolean=false,
    var request_id: Int,
    var  is_paid_token:Boolean = false,
    var  show_popup:Boolean = false,
    var popup_data: LtrNudgeAlertResponse?,
    var  token_expiry_title:String?,
    var  token_wait_time:String?,
    var  token_expiry_time:String?,
    var token_wait_time_title:String?,
    var wait_pos:Int=0,
    var  wait_pos_desc:String?,
    var  pos_based_msg :String?,
    var  diy_mode_battery_swap :Boolean = true,
    var diy_mode_version :Int?=null,
    var  do_get_info : Boolean,
) : Parcelable {
    // Rebuilds an instance from a Parcel positionally, mirroring writeToParcel step by step. For
    // ymax_id, a flag of 0 yields null without consuming a long. A flag of 1 means the next long
    // is read as the value.
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PollingInfo.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else LtrNudgeAlertResponse.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0
        ) {
    }

    // Each property is written in constructor-parameter order. Nothing is named in the Parcel, so
    // position alone ties a written value to its property.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (token_created) 1 else 0)
        parcel.writeString(token_creation_message)
        parcel.writeLong(token_id)
        parcel.writeString(token_number)
        parcel.writeString(token_title)
        parcel.writeString(ymax_name)
        // The flag tells the reader whether a long follows, since writeLong cannot carry null.
        if (ymax_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(ymax_id!!)
        }
        parcel.writeInt(token_status_id)
        parcel.writeString(token_status)
        parcel.writeString(token_status_text)
        parcel.writeString(token_status_color)
        parcel.writeString(token_subtitle)
        parcel.writeString(token_eta)
        parcel.writeString(cancel_text)
        parcel.writeString(token_time_string)
        parcel.writeString(token_time_string_colour)
        parcel.writeString(bg_color)
        parcel.writeString(bg_nudge_color)
        parcel.writeString(bg_nudge_border_color)
        // Booleans are written as 1 or 0. The reader treats any nonzero int as true.
        parcel.writeInt(if (enable_cta) 1 else 0)
        parcel.writeString(cta_text)
        parcel.writeString(cta_action)
        parcel.writeString(cta_text_colour)
        parcel.writeString(cta_color)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeInt(if (checked_in_status) 1 else 0)
        parcel.writeString(checked_in_text)
        parcel.writeString(checked_in_subtext)
        // Writing 0 alone for a missing object keeps the stream aligned. When present, the nested
        // object's fields follow inline after the 1, so its own field order is also part of this
        // layout.
        if (polling_info == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            polling_info?.writeToParcel(parcel, flags)
        }

        parcel.writeInt(if (is_through_poll) 1 else 0)
        parcel.writeInt(request_id)
        parcel.writeInt(if (is_paid_token) 1 else 0)
        parcel.writeInt(if (show_popup) 1 else 0)
        // The same flag-then-object pattern is used as for polling_info. It is read back through
        // LtrNudgeAlertResponse.CREATOR.
        if (popup_data == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            popup_data?.writeToParcel(parcel, flags)
        }

        parcel.writeString(token_expiry_title)
        parcel.writeString(token_wait_time)
        parcel.writeString(token_expiry_time)
        parcel.writeString(token_wait_time_title)
        parcel.writeInt(wait_pos)
        parcel.writeString(wait_pos_desc)
        parcel.writeString(pos_based_msg)
        parcel.writeInt(if (diy_mode_battery_swap) 1 else 0)
        // The flag distinguishes a null version from a real version of 0. For example, null writes
        // only 0, while 0 writes 1 then 0.
        if (diy_mode_version == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(diy_mode_version!!)
        }

        // This is the last value written, and the constructor reads it last. A new property
        // appended here must be read after it.
        parcel.writeInt(if (do_get_info) 1 else 0)
    }

    // Returning 0 declares that the parcelled contents hold no special objects such as file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TokenStatusResponse> {
            override fun createFromParcel(parcel: Parcel): TokenStatusResponse {
                return TokenStatusResponse(parcel)
            }

            // The returned array holds only nulls. Callers fill the slots themselves.
            override fun newArray(size: Int): Array<TokenStatusResponse?> {
                return arrayOfNulls(size)
            }
        }
    }



}
