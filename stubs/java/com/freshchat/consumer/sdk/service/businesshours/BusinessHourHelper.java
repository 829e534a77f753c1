// Stand-in for a class of the Freshchat SDK (not served on Maven Central; see Freshchat.java): only the
// members that the Freshchat pieces in the tree call.
package com.freshchat.consumer.sdk.service.businesshours;

import android.content.Context;

import com.freshchat.consumer.sdk.beans.Channel;
import com.freshchat.consumer.sdk.store.ConversationStore;
import com.freshchat.consumer.sdk.store.MessageStore;
import com.freshchat.consumer.sdk.util.SdkConfigManager;

/** Whether a channel's bot flow runs: only when the channel had no message in its active window. */
public class BusinessHourHelper {
    private final ConversationStore conversationStore;
    private final MessageStore messageStore;

    public BusinessHourHelper(ConversationStore conversationStore, MessageStore messageStore) {
        this.conversationStore = conversationStore;
        this.messageStore = messageStore;
    }

    public boolean shouldRunFlow(Context context, Channel channel) {
        long window = SdkConfigManager.getInstance(context).getConversationConfig().getActiveConvWindow();
        return !messageStore.isActiveInWindow(channel.getId(), window);
    }
}
