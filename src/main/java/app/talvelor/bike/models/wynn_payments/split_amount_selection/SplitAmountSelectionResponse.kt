/*
 * Holds the data for a split-amount selection screen and copies it across Android Parcels by hand.
 * writeToParcel writes every field in one fixed order and Creator.createFromParcel reads them back
 * in that same order, so both must change together. Card list elements are written and read by
 * their own writeToParcel and CREATOR.
 */
package app.talvelor.bike.models.wynn_payments.split_amount_selection

import android.os.Parcel
import android.os.Parcelable

data class SplitAmountSelectionResponse(
    val amount_card_data: ArrayList<AmountCardData>,
    val continue_cta_bg_colour: String,
    val continue_cta_enabled_text_colour: String,
    val continue_cta_text: String,
    val header: String,
    val instruction_card: ArrayList<InstructionCard>?,
    val show_need_help: Boolean,
    val slider_amount: Double,
    val slider_max_amount: Double,
    val slider_min_amount: Double,
    val slider_slab: Double,
    val sub_header: String,
    val total_amount: Double
) : Parcelable {
    class Creator : Parcelable.Creator<SplitAmountSelectionResponse> {
        override fun createFromParcel(parcel: Parcel): SplitAmountSelectionResponse {
            // The card list is preceded by its size, so an empty list writes 0 and reads back as
            // an empty list, never null.
            val read: Int = parcel.readInt()
            val amountCardData: ArrayList<AmountCardData> = ArrayList(read)
            for (i in 0 until read) {
                amountCardData.add(AmountCardData.CREATOR.createFromParcel(parcel))
            }
            // These four reads pair with the four writeString calls that follow the card list,
            // taken in the same order.
            val read2: String = parcel.readString()!!
            val read3: String = parcel.readString()!!
            val read4: String = parcel.readString()!!
            val read5: String = parcel.readString()!!
            // A leading 0 marks a null list, otherwise the size follows
            val optionalObject1: ArrayList<InstructionCard>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size: Int = parcel.readInt()
                val instructionCards: ArrayList<InstructionCard> = ArrayList(size)
                for (i in 0 until size) {
                    instructionCards.add(InstructionCard.CREATOR.createFromParcel(parcel))
                }
                instructionCards
            }
            // The boolean travels as an int, so any nonzero value reads back as true.
            val showNeedHelp = parcel.readInt() != 0
            // These four doubles come back as slider amount, max, min and slab, matching the write
            // order.
            val read6: Double = parcel.readDouble()
            val read7: Double = parcel.readDouble()
            val read8: Double = parcel.readDouble()
            val read9: Double = parcel.readDouble()
            val read10: String = parcel.readString()!!
            // total_amount is read inline as the final double because it is the last value
            // written.
            return SplitAmountSelectionResponse(amountCardData, read2, read3, read4, read5, optionalObject1, showNeedHelp, read6, read7, read8, read9, read10, parcel.readDouble())
        }

        override fun newArray(size: Int): Array<SplitAmountSelectionResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SplitAmountSelectionResponse> = Creator()
    }

    /**
     * Returning 0 marks that the contents carry no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount_card_data.size)
        amount_card_data.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(continue_cta_bg_colour)
        parcel.writeString(continue_cta_enabled_text_colour)
        parcel.writeString(continue_cta_text)
        parcel.writeString(header)
        instruction_card?.apply {
            parcel.writeInt(1)
            parcel.writeInt(size)
            forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (show_need_help) 1 else 0)
        parcel.writeDouble(slider_amount)
        parcel.writeDouble(slider_max_amount)
        parcel.writeDouble(slider_min_amount)
        parcel.writeDouble(slider_slab)
        parcel.writeString(sub_header)
        parcel.writeDouble(total_amount)
    }
}
