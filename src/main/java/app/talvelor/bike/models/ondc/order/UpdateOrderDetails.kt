/*
 * Holds order details with Gson key names, and sends them through a Parcel as a flat sequence: an
 * id flag and the id, the status string, the verification code, then a count followed by each
 * timer block. The Parcel constructor and writeToParcel must keep this order in step.
 * UpdateOrderStatusResponse also embeds this same sequence inside its own.
 */
package app.talvelor.bike.models.ondc.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class UpdateOrderDetails(
    @SerializedName("order_id")
    val orderId: Long?,
    val orderStatus: String?,
    @SerializedName("verification_code")
    val verificationCode: Int,
    @SerializedName("timer_blocks")
    val timerBlocks: List<UpdateTimerBlock>
): Parcelable {
    /**
     * Each timer block is rebuilt through the CREATOR that parcelableCreator finds on
     * UpdateTimerBlock. Its read must consume exactly what block.writeToParcel wrote, or every
     * later field is misread.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt().let { size ->
            val list = ArrayList<UpdateTimerBlock>(size)
            for (i in 0 until size) {
                list.add(parcelableCreator<UpdateTimerBlock>().createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (orderId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(orderId)
        }
        parcel.writeString(orderStatus)
        parcel.writeInt(verificationCode)
        // The size goes first so the reader knows how many blocks follow; an empty list writes
        // just 0.
        parcel.writeInt(timerBlocks.size)
        for (block in timerBlocks) {
            block.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateOrderDetails> = object : Parcelable.Creator<UpdateOrderDetails> {
            override fun createFromParcel(parcel: Parcel): UpdateOrderDetails {
                return UpdateOrderDetails(parcel)
            }

            override fun newArray(size: Int): Array<UpdateOrderDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
