/*
 * Holds a feedback-prompt configuration that Gson fills from JSON: a list of ActionData entries, a
 * feedback type id, and text and colour strings for the title, subtitle, rating-scale end labels
 * and call-to-action button, several with suffixed variants. The same object can be flattened into
 * an Android Parcel and rebuilt from one. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, because a Parcel holds no field names.
 */
package app.talvelor.bike.models.nps

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Each property reads from the JSON key in its SerializedName annotation. All properties are
 * nullable vars, so a missing key simply leaves null.
 */
data class NpsDataResponse(
    @SerializedName("action_data")
    var actionData: List<ActionData?>?,
    @SerializedName("cta_button_color")
    var ctaButtonColor: String?,
    @SerializedName("cta_button_text")
    var ctaButtonText: String?,
    @SerializedName("cta_button_submit_text")
    var ctaButtonSubmitText: String?,
    @SerializedName("cta_button_text_color")
    var ctaButtonTextColor: String?,
    @SerializedName("cta_button_text_hn")
    var ctaButtonTextHn: String?,
    @SerializedName("cta_button_text_ka")
    var ctaButtonTextKa: String?,
    @SerializedName("feedback_type_id")
    var feedbackTypeId: Int?,
    @SerializedName("max_rating_text_new")
    var maxRatingText: String?,
    @SerializedName("max_rating_text_color")
    var maxRatingTextColor: String?,
    @SerializedName("max_rating_text_hn")
    var maxRatingTextHn: String?,
    @SerializedName("max_rating_text_ka")
    var maxRatingTextKa: String?,
    @SerializedName("min_rating_text_new")
    var minRatingText: String?,
    @SerializedName("min_rating_text_color")
    var minRatingTextColor: String?,
    @SerializedName("min_rating_text_hn")
    var minRatingTextHn: String?,
    @SerializedName("min_rating_text_kn")
    var minRatingTextKn: String?,
    @SerializedName("subtitle")
    var subtitle: String?,
    @SerializedName("subtitle_color")
    var subtitleColor: String?,
    @SerializedName("subtitle_hn")
    var subtitleHn: String?,
    @SerializedName("subtitle_ka")
    var subtitleKa: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("title_color")
    var titleColor: String?,
    @SerializedName("title_hn")
    var titleHn: String?,
    @SerializedName("title_ka")
    var titleKa: String?
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            // The size is only written after a presence flag of 1. For example, the list [a, null]
            // is stored as 1, 2, 1, a's fields, 0.
            val size = parcel.readInt()
            ArrayList<ActionData?>(size).apply {
                repeat(size) {
                    // ActionData's creator reads its fields from the current Parcel position, so
                    // its layout must match what ActionData.writeToParcel wrote there.
                    add(if (parcel.readInt() == 0) null else ActionData.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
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
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    // Writes the fields in exactly the order the Parcel constructor reads them. A field added in
    // one place but not the other, or at a different position, shifts every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = actionData
        // A null list is stored as a single 0 with no size. An empty list is stored as 1 followed
        // by a size of 0.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (data in list) {
                // A null element is written as a lone 0 with no payload, which matches the
                // per-element flag check in the constructor.
                if (data == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                data.writeToParcel(parcel, flags)
            }
        }
        // Parcel.writeString accepts null, and readString gives null back, so the strings need no
        // presence flag.
        parcel.writeString(ctaButtonColor)
        parcel.writeString(ctaButtonText)
        parcel.writeString(ctaButtonSubmitText)
        parcel.writeString(ctaButtonTextColor)
        parcel.writeString(ctaButtonTextHn)
        parcel.writeString(ctaButtonTextKa)
        // Copying the var into a local lets the null check smart-cast it to Int.
        val typeId = feedbackTypeId
        if (typeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(typeId)
        }
        parcel.writeString(maxRatingText)
        parcel.writeString(maxRatingTextColor)
        parcel.writeString(maxRatingTextHn)
        parcel.writeString(maxRatingTextKa)
        parcel.writeString(minRatingText)
        parcel.writeString(minRatingTextColor)
        parcel.writeString(minRatingTextHn)
        parcel.writeString(minRatingTextKn)
        parcel.writeString(subtitle)
        parcel.writeString(subtitleColor)
        parcel.writeString(subtitleHn)
        parcel.writeString(subtitleKa)
        parcel.writeString(title)
        parcel.writeString(titleColor)
        parcel.writeString(titleHn)
        parcel.writeString(titleKa)
    }

    // Returns 0 because nothing written here is a file descriptor or other special object.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds the Creator through a static field named CREATOR, which this named companion
    // object provides.
    companion object CREATOR : Parcelable.Creator<NpsDataResponse> {
        override fun createFromParcel(parcel: Parcel): NpsDataResponse {
            return NpsDataResponse(parcel)
        }

        /**
         * Returns an array with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<NpsDataResponse?> {
            return arrayOfNulls(size)
        }
    }

}
