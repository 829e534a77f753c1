// Stand-in for the MoEngage SDK's inbox module (not served on Maven Central; see
// com/moengage/core/MoEngage.java). The inbox holds, in memory, the MoEngage pushes that reached
// this device (MoEFireBaseHelper.passPushPayload), newest first.
package com.moengage.addon.inbox;

import android.content.Context;

import com.moengage.addon.inbox.model.InboxMessage;
import com.moengage.addon.inbox.model.TextContent;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MoEInboxHelper {
    private static final MoEInboxHelper instance = new MoEInboxHelper();

    private final List<InboxMessage> messages = new ArrayList<>();

    public static MoEInboxHelper getInstance() {
        return instance;
    }

    public synchronized List<InboxMessage> fetchAllMessages(Context context) {
        return Collections.unmodifiableList(new ArrayList<>(messages));
    }

    public synchronized void addMessage(Map<String, String> pushPayload) {
        JSONObject payload = new JSONObject();
        long now = System.currentTimeMillis();
        try {
            for (Map.Entry<String, String> entry : pushPayload.entrySet()) {
                payload.put(entry.getKey(), entry.getValue());
            }
            payload.put("MOE_MSG_RECEIVED_TIME", now);
        } catch (org.json.JSONException e) {
            return;
        }
        String campaignId = payload.optString("gcm_campaign_id", String.valueOf(now));
        TextContent text = new TextContent(payload.optString("gcm_title"), payload.optString("gcm_alert"),
                payload.optString("gcm_subtext", ""));
        messages.add(0, new InboxMessage(now, campaignId, text, new ArrayList<>(), false,
                payload.optString("moe_inbox_tag", "general"), String.valueOf(now), "", null, payload));
    }
}
