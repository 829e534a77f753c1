/*
 * Turns one database cursor row into an InboxMessage by reading fixed column positions plus a JSON
 * payload stored as text in column 2. The payload supplies the title, alert, optional subtext,
 * optional image URL and the single navigation action built by buildActions. The row supplies the
 * remaining values, including a read flag and two epoch-millisecond timestamps passed through
 * ISO8601Utils.b. Any failure while parsing or looking up a key is logged and turns the whole row
 * into null rather than an exception.
 */
package com.moengage.addon.inbox.internal.repository.local

import android.database.Cursor
import com.moengage.addon.inbox.model.Action
import com.moengage.addon.inbox.model.ActionType
import com.moengage.addon.inbox.model.InboxMessage
import com.moengage.addon.inbox.model.MediaContent
import com.moengage.addon.inbox.model.MediaType
import com.moengage.addon.inbox.model.NavigationAction
import com.moengage.addon.inbox.model.NavigationType
import com.moengage.addon.inbox.model.TextContent
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.utils.ISO8601Utils
import com.moengage.core.internal.utils.MoEUtils
import org.json.JSONObject
import java.util.Date

internal class MarshallingHelper {

    private val tag = "MarshallingHelper"
    fun toInboxMessage(cursor: Cursor): InboxMessage? {

        return try {
            val messagePayload = JSONObject(cursor.getString(2))
            var messageId = cursor.getString(6)
            // A blank column 6 falls back to the payload's gcm_campaign_id; if that key is also
            // absent, getString throws and the row yields null.
            if (MoEUtils.isEmptyString(messageId)) {
                messageId = messagePayload.getString("gcm_campaign_id")
            }
            // gcm_title and gcm_alert are required, subtext defaults to empty, column 3 is true
            // only when it equals 1, and the image is null without gcm_image_url.
            InboxMessage(
                cursor.getLong(0),
                messageId,
                TextContent(
                    messagePayload.getString("gcm_title"),
                    messagePayload.getString("gcm_alert"),
                    messagePayload.optString("gcm_subtext", "")
                ),
                buildActions(
                    messagePayload
                ),
                cursor.getInt(3) == 1,
                cursor.getString(5),
                ISO8601Utils.b(Date(cursor.getLong(1))),
                ISO8601Utils.b(Date(cursor.getLong(4))),
                if (messagePayload.has("gcm_image_url"))
                    MediaContent(
                        MediaType.IMAGE,
                        messagePayload.getString("gcm_image_url")
                    ) else null,
                messagePayload
            )
        } catch (e: Exception) {
            // Catching Exception also covers JSONException from missing keys, so callers must
            // expect null for any malformed row.
            Logger.e("$tag cursorToMessage() : ", e)
            null
        }
    }

    /**
     * Always returns a one-element list; a payload without gcm_notificationType throws here and
     * ends in the caller's catch.
     */
    private fun buildActions(messagePayload: JSONObject): ArrayList<Action> {
        val activityType =
            when {
                "gcm_webNotification" == messagePayload.getString("gcm_notificationType") -> NavigationType.DEEP_LINK
                // Reached only when the type isn't gcm_webNotification, so any other type with
                // gcm_webUrl gives RICH_LANDING, and without it SCREEN_NAME.
                messagePayload.has("gcm_webUrl") -> NavigationType.RICH_LANDING
                else -> NavigationType.SCREEN_NAME
            }
        return arrayListOf(
            NavigationAction(
                ActionType.NAVIGATION,
                activityType,
                when (activityType) {
                    NavigationType.SCREEN_NAME -> messagePayload.getString("gcm_activityName")
                    // Deep links prefer moe_webUrl over gcm_webUrl, while a SCREEN_NAME payload
                    // that lacks gcm_activityName throws.
                    NavigationType.DEEP_LINK -> if (messagePayload.has("moe_webUrl")) messagePayload.getString(
                        "moe_webUrl"
                    ) else messagePayload.getString("gcm_webUrl")
                    else -> messagePayload.getString("gcm_webUrl")
                },
                MoEUtils.f(messagePayload)
            )
        )
    }
}
