// Stand-in for a class of the Freshchat SDK (not served on Maven Central; see Freshchat.java): only the
// members that the Freshchat pieces in the tree call.
package com.freshchat.consumer.sdk.beans;

import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a chat message's fields in memory; flowStepId and the fragment list have getters only, and
 * the list starts empty and is handed out as the same object each time. MessageType pairs each
 * sender kind with an int code.
 */
public class Message {
    public enum MessageType {
        USER(0), AGENT(1), FREDDY_BOT(2);

        private final int intValue;

        MessageType(int intValue) {
            this.intValue = intValue;
        }

        public int getIntValue() {
            return intValue;
        }
    }

    private String alias;
    private int messageType;
    private int messageUserType;
    private String messageUserAlias;
    private long createdMillis;
    private long channelId;
    private String referenceId;
    private boolean read;
    private String flowStepId;
    private List<MessageFragment> messageFragments = new ArrayList<>();

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getMessageUserType() {
        return messageUserType;
    }

    public void setMessageUserType(int messageUserType) {
        this.messageUserType = messageUserType;
    }

    public String getMessageUserAlias() {
        return messageUserAlias;
    }

    public void setMessageUserAlias(String messageUserAlias) {
        this.messageUserAlias = messageUserAlias;
    }

    public long getCreatedMillis() {
        return createdMillis;
    }

    public void setCreatedMillis(long createdMillis) {
        this.createdMillis = createdMillis;
    }

    public long getChannelId() {
        return channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getFlowStepId() {
        return flowStepId;
    }

    public List<MessageFragment> getMessageFragments() {
        return messageFragments;
    }
}
