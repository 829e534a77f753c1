/*
 * Holds the reservation popup nested in PreRideCheckNewModel: a title, a subtitle, a redirection
 * tag, and two button labels, each paired with its own Boolean show flag.
 */
package app.talvelor.bike.models.journeyModel

import com.google.gson.annotations.SerializedName

data class ReservationPopupData(
    @SerializedName("button_one_cta")
    val buttonOneCta: String,
    @SerializedName("button_two_cta")
    val buttonTwoCta: String,
    @SerializedName("redirection_tag")
    val redirectionTag: String,
    @SerializedName("show_button_one")
    val showButtonOne: Boolean,
    @SerializedName("show_button_two")
    val showButtonTwo: Boolean,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("title")
    val title: String
)
