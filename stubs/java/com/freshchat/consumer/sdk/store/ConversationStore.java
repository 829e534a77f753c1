// Stand-in for a store of the Freshchat SDK (not served on Maven Central; see Freshchat.java). The SDK's
// local database and its sync with the chat service are not rebuilt: the store holds, in memory, what
// this process put in it, and finds in that.
package com.freshchat.consumer.sdk.store;

import android.content.Context;

import com.freshchat.consumer.sdk.beans.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationStore {
    private static final List<Conversation> CONVERSATIONS = new ArrayList<>();

    public ConversationStore(Context context) {
    }

    /** Reloads the conversations from the chat service: there is none here, so the stored ones stay. */
    public void refreshConversations() {
    }

    public synchronized Conversation getDefaultConversation(long channelId) {
        for (Conversation conversation : CONVERSATIONS) {
            if (conversation.getChannelId() == channelId) {
                return conversation;
            }
        }
        return null;
    }

    public synchronized Conversation getConversationByAlias(long channelId, String alias) {
        for (Conversation conversation : CONVERSATIONS) {
            if (conversation.getChannelId() == channelId && alias.equals(conversation.getAlias())) {
                return conversation;
            }
        }
        return null;
    }

    public synchronized List<Conversation> getConversations() {
        return new ArrayList<>(CONVERSATIONS);
    }
}
