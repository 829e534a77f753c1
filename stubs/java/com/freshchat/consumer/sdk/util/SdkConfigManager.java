// Stand-in for a class of the Freshchat SDK (not served on Maven Central; see Freshchat.java): only the
// members that the Freshchat pieces in the tree call.
package com.freshchat.consumer.sdk.util;

import android.content.Context;

public class SdkConfigManager {
    private static SdkConfigManager instance;
    private final ConversationConfig conversationConfig = new ConversationConfig();

    public static synchronized SdkConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new SdkConfigManager();
        }
        return instance;
    }

    public ConversationConfig getConversationConfig() {
        return conversationConfig;
    }

    public static class ConversationConfig {
        /** How long after a message a conversation counts as active: the SDK default of one day. */
        private long activeConvWindow = 24L * 60 * 60 * 1000;

        public long getActiveConvWindow() {
            return activeConvWindow;
        }
    }
}
