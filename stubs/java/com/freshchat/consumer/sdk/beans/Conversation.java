// Stand-in for a class of the Freshchat SDK (not served on Maven Central; see Freshchat.java): only the
// members that the Freshchat pieces in the tree call.
package com.freshchat.consumer.sdk.beans;

public class Conversation {
    private long id;
    private long channelId;
    private String alias;

    public long getId() {
        return id;
    }

    public long getChannelId() {
        return channelId;
    }

    public String getAlias() {
        return alias;
    }
}
