/*
 * Maps a JSON result of counts, insert id, server status, warnings and a message into nullable
 * fields, so keys absent from the response stay null.
 */
package app.talvelor.bike.models.freshChatModel

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SaveSelectionDataRes(
    @SerializedName("fieldCount")
    var fieldCount: Int?,
    @SerializedName("affectedRows")
    var affectedRows: Int?,
    @SerializedName("insertId")
    var insertId: Int?,
    @SerializedName("serverStatus")
    var serverStatus: Int?,
    @SerializedName("warningCount")
    var warningCount: Int?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("protocol41")
    var protocol41: Boolean?,
    @SerializedName("changedRows")
    var changedRows: Int?
) {
    /**
     * Lists every field in declaration order, in the same form as the data class default.
     */
    override fun toString(): String {
        return "SaveSelectionDataRes(fieldCount=$fieldCount, affectedRows=$affectedRows, insertId=$insertId, serverStatus=$serverStatus, warningCount=$warningCount, message=$message, protocol41=$protocol41, changedRows=$changedRows)"
    }
}
