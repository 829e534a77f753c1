// Stand-in for a store of the Freshchat SDK (not served on Maven Central; see Freshchat.java). The SDK's
// local database and its sync with the chat service are not rebuilt: the store holds, in memory, what
// this process put in it, and finds in that.
package com.freshchat.consumer.sdk.store;

import android.content.Context;

import com.freshchat.consumer.sdk.beans.Channel;
import com.freshchat.consumer.sdk.beans.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageStore {
    private static final List<Message> MESSAGES = new ArrayList<>();

    public MessageStore(Context context) {
    }

    /** The messages of the channel (and of the reference when one is given), oldest first. */
    public synchronized List<Message> getMessages(Channel channel, String referenceId) {
        List<Message> result = new ArrayList<>();
        if (channel == null) {
            return result;
        }
        for (Message message : MESSAGES) {
            if (message.getChannelId() == channel.getId()
                    && (referenceId == null || referenceId.equals(message.getReferenceId()))) {
                result.add(message);
            }
        }
        return result;
    }

    /** The unread messages per channel id. */
    public synchronized Map<Long, Integer> getUnreadCounts() {
        Map<Long, Integer> counts = new HashMap<>();
        for (Message message : MESSAGES) {
            if (!message.isRead()) {
                Integer count = counts.get(message.getChannelId());
                counts.put(message.getChannelId(), count == null ? 1 : count + 1);
            }
        }
        return counts;
    }

    /** Whether the channel had a message within the last activeWindow milliseconds. */
    public synchronized boolean isActiveInWindow(long channelId, long activeWindow) {
        long since = System.currentTimeMillis() - activeWindow;
        for (Message message : MESSAGES) {
            if (message.getChannelId() == channelId && message.getCreatedMillis() >= since) {
                return true;
            }
        }
        return false;
    }

    public synchronized List<Message> getAllMessages() {
        return new ArrayList<>(MESSAGES);
    }
}
