// Stand-in for a class of the Freshchat SDK (not served on Maven Central; see Freshchat.java): only the
// members that the Freshchat pieces in the tree call.
package com.freshchat.consumer.sdk.beans;

public class Channel {
    private long id;
    private int position;
    private Message latestOrWelcomeMessage;
    private String flowBusinessHourType;
    private String flowMessagesJson;
    private long serviceAccountId;
    private String referenceId;

    public long getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public Message getLatestOrWelcomeMessage() {
        return latestOrWelcomeMessage;
    }

    public String getFlowBusinessHourType() {
        return flowBusinessHourType;
    }

    public String getFlowMessagesJson() {
        return flowMessagesJson;
    }

    public long getServiceAccountId() {
        return serviceAccountId;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }
}
