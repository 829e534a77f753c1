/*
 * Holds the button colors and texts, warning text, image URL and policy content that Gson reads
 * from snake_case keys; each field is nullable, so an absent key arrives as null, and description
 * is filled from the policy_content key despite its name.
 */
package app.talvelor.bike.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so each Description in
 * the list must itself be parcelable for the whole response to be written into a Parcel.
 */
@Parcelize
data class TrafficRulesDetailResponse(
    @SerializedName("cancel_button_color")
    val cancelButtonColor: String?,
    @SerializedName("cancel_button_text")
    val cancelButtonText: String?,
    @SerializedName("policy_content")
    val description: List<Description>?,
    @SerializedName("submit_button_disabled_color")
    val submitButtonDisabledColor: String?,
    @SerializedName("submit_button_disabled_text_color")
    val submitButtonDisabledTextColor: String?,
    @SerializedName("submit_button_enabled_color")
    val submitButtonEnabledColor: String?,
    @SerializedName("submit_button_enabled_text_color")
    val submitButtonEnabledTextColor: String?,
    @SerializedName("submit_text")
    val submitText: String?,
    @SerializedName("warning_image_url")
    val warningImageUrl: String?,
    @SerializedName("warning_text")
    val warningText: String?,
    @SerializedName("warning_text_box_border_color")
    val warningTextBoxBorderColor: String?,
    @SerializedName("warning_text_box_bg_color")
    val warningTextBoxColor: String?,
) : Parcelable
