/*
 * Holds the FAQ screen content and flattens it into a Parcel for intent extras. writeToParcel
 * writes the question count, then each question through FaqQuestion's own writer, then the flag as
 * an int, then four strings. CREATOR reads in exactly that order, so a new field must be written
 * and read at the same position.
 */
package app.talvelor.bike.ui.wallet.faq.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class SdFaqModel(
        val faqDetails: List<FaqQuestion>,
        val isVisible: Boolean,
        val subtitle: String,
        val title: String,
        val toolGotoText: String,
        val toolTitle: String
):Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SdFaqModel> = object : Parcelable.Creator<SdFaqModel> {

            override fun createFromParcel(parcel: Parcel): SdFaqModel {
                return SdFaqModel(
                    faqDetails = ArrayList<FaqQuestion>().apply {
                        // The count written first sets how many questions are read; with a count
                        // of 2, two answer and question pairs are read before the flag.
                        repeat(parcel.readInt()){
                            add(FaqQuestion.CREATOR.createFromParcel(parcel))
                        }

                    },
                    isVisible = (parcel.readInt() != 0),
                     subtitle = parcel.readString()!!,
                     title = parcel.readString()!!,
                    toolGotoText = parcel.readString()!!,
                    toolTitle = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<SdFaqModel?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // list size first, then each question in order
        parcel.writeInt(faqDetails.size)
        faqDetails.forEach { item ->
            item.writeToParcel(
                parcel = parcel,
                flags = flags
            )
        }

        // The flag goes as 1 or 0; reading treats any nonzero value as true.
        parcel.writeInt(if (isVisible) 1 else 0)

        parcel.writeString(subtitle)

        parcel.writeString(title)

        parcel.writeString(toolGotoText)

        parcel.writeString(toolTitle)

    }
}
