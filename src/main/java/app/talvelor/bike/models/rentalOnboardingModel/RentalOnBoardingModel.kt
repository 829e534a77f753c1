/*
 * Describes the rental onboarding screen: the button's colour and text, the toolbar title, a list
 * of cards, a list of available bike categories, and flags for the next button and for showing the
 * page. Gson fills it from JSON by the SerializedName keys. writeToParcel flattens it into a
 * Parcel and Creator.createFromParcel rebuilds it, so both must handle the fields in the same
 * order, because the parcel stores no field names. Each nested Card or AvailableBikeCategory is
 * written by its own writeToParcel and read back by that type's CREATOR.
 */
package app.talvelor.bike.models.rentalOnboardingModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class RentalOnBoardingModel(
    @SerializedName("button_color")
    val buttonColor: String?,
    @SerializedName("button_text")
    val buttonText: String?,
    @SerializedName("card_list")
    val cardList: List<Card>?,
    @SerializedName("enable_next_button")
    var enableNextButton: Boolean?,
    @SerializedName("toolbar_title")
    val toolbarTitle: String?,
    @SerializedName("available_bike_categories")
    val availableBikeCategories: List<AvailableBikeCategory>?,
    @SerializedName("show_onboarding_page")
    var showOnboardingPage: Boolean?
) : Parcelable {

    override fun toString(): String {
        return "RentalOnBoardingModel(buttonColor=$buttonColor, buttonText=$buttonText, cardList=$cardList, " +
                "enableNextButton=$enableNextButton, toolbarTitle=$toolbarTitle, " +
                "availableBikeCategories=$availableBikeCategories, showOnboardingPage=$showOnboardingPage)"

    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a presence flag (0 = null, 1 = present) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buttonColor)
        parcel.writeString(buttonText)
        // The local copy lets the null check narrow the type for the loop below.
        val cardList = this.cardList
        if (cardList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the items so the reader knows how many Card.CREATOR reads to
            // make; for example, two cards are written as 1, 2 and then each card's own data.
            parcel.writeInt(cardList.size)
            for (card in cardList) {
                card.writeToParcel(parcel, flags)
            }
        }
        val enableNextButton = this.enableNextButton
        if (enableNextButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean goes out as ints: true is written as 1, 1, false as 1, 0, and null as a
            // single 0.
            parcel.writeInt(if (enableNextButton) 1 else 0)
        }
        parcel.writeString(toolbarTitle)
        val availableBikeCategories = this.availableBikeCategories
        if (availableBikeCategories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(availableBikeCategories.size)
            for (category in availableBikeCategories) {
                category.writeToParcel(parcel, flags)
            }
        }
        val showOnboardingPage = this.showOnboardingPage
        if (showOnboardingPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showOnboardingPage) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<RentalOnBoardingModel> {
        override fun createFromParcel(parcel: Parcel): RentalOnBoardingModel {
            val buttonColor = parcel.readString()
            val buttonText = parcel.readString()
            val cardList: ArrayList<Card>?
            if (parcel.readInt() == 0) {
                cardList = null
            } else {
                // This is read only after a non-zero presence flag, and it sets how many cards are
                // read next from the same parcel position.
                val size = parcel.readInt()
                // The list is created with room for exactly the number of cards to be read.
                cardList = ArrayList(size)
                var i = 0
                while (i != size) {
                    cardList.add(Card.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            // The first readInt is the presence flag, and a second int is read only when that flag
            // is non-zero; any non-zero second value means true. Ints 0 give null and use one int,
            // and 1, 0 give false.
            val enableNextButton = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val toolbarTitle = parcel.readString()
            val availableBikeCategories: ArrayList<AvailableBikeCategory>?
            if (parcel.readInt() == 0) {
                availableBikeCategories = null
            } else {
                val size = parcel.readInt()
                availableBikeCategories = ArrayList(size)
                var i = 0
                while (i != size) {
                    availableBikeCategories.add(AvailableBikeCategory.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            // This field is written last, so it is read last; it is decoded with the same
            // flag-then-value rule as enableNextButton.
            val showOnboardingPage = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            return RentalOnBoardingModel(
                buttonColor,
                buttonText,
                cardList,
                enableNextButton,
                toolbarTitle,
                availableBikeCategories,
                showOnboardingPage
            )
        }

        override fun newArray(size: Int): Array<RentalOnBoardingModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RentalOnBoardingModel> = Creator()
    }


}
