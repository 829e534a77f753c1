/*
 * Wraps a SaveSelectionDataRes under the JSON key save_selection_data_res; a missing key leaves it
 * null.
 */
package app.talvelor.bike.models.freshChatModel

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SaveIssueSelectionModel(
    @SerializedName("save_selection_data_res")
    var saveSelectionDataRes: SaveSelectionDataRes?

)
