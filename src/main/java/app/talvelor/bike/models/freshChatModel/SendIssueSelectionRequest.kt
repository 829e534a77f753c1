/*
 * Request body sending one selection identifier under selection_identifier; the identifier is
 * declared non-null, and toString shows only it.
 */
package app.talvelor.bike.models.freshChatModel

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SendIssueSelectionRequest(
    @SerializedName("selection_identifier")
    var selectionIdentifier: String

) {
    override fun toString(): String {
        return "SendIssueSelectionRequest(selectionIdentifier=$selectionIdentifier)"
    }
}
