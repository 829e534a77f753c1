/*
 * Holds one rental onboarding card that Gson fills from snake_case JSON keys, and turns it into an
 * Android Parcel and back. writeToParcel and CREATOR.createFromParcel must agree field by field on
 * order, because a Parcel stores no field names. Strings go in sequence, each nullable list or
 * Boolean sits behind a marker int, and Feature, Question and Vehicle items write and read
 * themselves inline. Adding, removing or reordering a property means changing both methods the
 * same way; otherwise every later read is shifted. showMsg has no SerializedName, so Gson matches
 * it by its field name.
 */
package app.talvelor.bike.models.rentalOnboardingModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Properties declared var (bottom colour and text, the CTA flags and texts, showBanner, showMsg)
 * can be changed after parsing; the others keep their parsed values.
 */
data class Card(
    @SerializedName("background_border_color") val backgroundBorderColor: String?,
    @SerializedName("background_color") val backgroundColor: String?,
    @SerializedName("bottom_background_color") var bottomBackgroundColor: String?,
    @SerializedName("bottom_image") val bottomImage: String?,
    @SerializedName("bottom_text") var bottomText: String?,
    @SerializedName("feature_list") val featureList: List<Feature>?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("question_list") val questionList: List<Question>?,
    @SerializedName("sub_title") val subTitle: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("title_small") val titleSmall: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("vehicle_list") val vehicleList: List<Vehicle>?,
    @SerializedName("show_cta") var showCta: Boolean?,
    @SerializedName("enable_cta") var enableCta: Boolean?,
    @SerializedName("cta_text") var ctaText: String?,
    @SerializedName("cta_text_color") var ctaTextColor: String?,
    @SerializedName("cta_bg_color") var ctaBgColor: String?,
    @SerializedName("show_banner") var showBanner: Boolean?,
    var showMsg: String=""
): Parcelable {

    // Nullable values are preceded by a marker: 0 for null, 1 when a value follows
    // (lists then write their size and each item).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no marker, because Parcel.writeString records null itself and readString
        // gives that null back.
        parcel.writeString(backgroundBorderColor)
        parcel.writeString(backgroundColor)
        parcel.writeString(bottomBackgroundColor)
        parcel.writeString(bottomImage)
        parcel.writeString(bottomText)

        // The list is copied to a local so the smart cast to non-null holds for size and the loop;
        // for example, a two-item list writes 1, then 2, then both items' fields.
        val featureList = this.featureList
        if (featureList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(featureList.size)
            for (feature in featureList) {
                // Each item writes its fields with no marker of its own, so the reader must call
                // the matching CREATOR exactly as many times as the written size.
                feature.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(imageUrl)

        val questionList = this.questionList
        if (questionList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(questionList.size)
            for (question in questionList) {
                question.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(subTitle)
        parcel.writeString(title)
        parcel.writeString(titleSmall)
        parcel.writeString(type)

        val vehicleList = this.vehicleList
        if (vehicleList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vehicleList.size)
            for (vehicle in vehicleList) {
                vehicle.writeToParcel(parcel, flags)
            }
        }

        // A present Boolean takes two ints: true writes 1 then 1, and false writes 1 then 0; null
        // writes a single 0.
        val showCta = this.showCta
        if (showCta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showCta) 1 else 0)
        }
        val enableCta = this.enableCta
        if (enableCta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enableCta) 1 else 0)
        }
        parcel.writeString(ctaText)
        parcel.writeString(ctaTextColor)
        parcel.writeString(ctaBgColor)
        val showBanner = this.showBanner
        if (showBanner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showBanner) 1 else 0)
        }
        // showMsg cannot be null, so it is written with no marker.
        parcel.writeString(showMsg)
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Card> {
        override fun createFromParcel(parcel: Parcel): Card {
            // Reads follow writeToParcel's exact order; the first five strings come back as
            // written, nulls included.
            val backgroundBorderColor = parcel.readString()
            val backgroundColor = parcel.readString()
            val bottomBackgroundColor = parcel.readString()
            val bottomImage = parcel.readString()
            val bottomText = parcel.readString()
            // A 0 marker means the list was null; otherwise the next int is its count, and a count
            // of 0 gives an empty list that is not null.
            val featureList: ArrayList<Feature>?
            if (parcel.readInt() == 0) {
                featureList = null
            } else {
                val size = parcel.readInt()
                // Capacity is set to the written count, so the list does not need to grow while
                // items are read.
                featureList = ArrayList(size)
                for (index in 0 until size) {
                    featureList.add(Feature.CREATOR.createFromParcel(parcel))
                }
            }
            val imageUrl = parcel.readString()
            val questionList: ArrayList<Question>?
            if (parcel.readInt() == 0) {
                questionList = null
            } else {
                val size = parcel.readInt()
                questionList = ArrayList(size)
                for (index in 0 until size) {
                    questionList.add(Question.CREATOR.createFromParcel(parcel))
                }
            }
            val subTitle = parcel.readString()
            val title = parcel.readString()
            val titleSmall = parcel.readString()
            val type = parcel.readString()
            val vehicleList: ArrayList<Vehicle>?
            if (parcel.readInt() == 0) {
                vehicleList = null
            } else {
                val size = parcel.readInt()
                vehicleList = ArrayList(size)
                for (index in 0 until size) {
                    vehicleList.add(Vehicle.CREATOR.createFromParcel(parcel))
                }
            }
            // The first readInt is the null marker, and only when it is non-zero is a second int
            // read; any non-zero value there means true.
            val showCta = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val enableCta = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val ctaText = parcel.readString()
            val ctaTextColor = parcel.readString()
            val ctaBgColor = parcel.readString()
            val showBanner = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // An empty string is the fallback, because the constructor's showMsg cannot be null.
            val showMsg = parcel.readString() ?: ""
            return Card(
                backgroundBorderColor,
                backgroundColor,
                bottomBackgroundColor,
                bottomImage,
                bottomText,
                featureList,
                imageUrl,
                questionList,
                subTitle,
                title,
                titleSmall,
                type,
                vehicleList,
                showCta,
                enableCta,
                ctaText,
                ctaTextColor,
                ctaBgColor,
                showBanner,
                showMsg
            )
        }

        /**
         * Returns an array of the requested size with every entry null.
         */
        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }
    }
}
