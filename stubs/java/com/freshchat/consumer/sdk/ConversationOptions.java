// Stand-in for the Freshchat SDK's ConversationOptions (the SDK is not served on Maven Central):
// the tags and title that filter the conversations shown.
package com.freshchat.consumer.sdk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ConversationOptions {
    private final List<String> tags = new ArrayList<>();
    private String filteredViewTitle;
    private String topicName;

    public ConversationOptions filterByTags(Collection<String> tags, String filteredViewTitle) {
        this.tags.clear();
        if (tags != null) {
            this.tags.addAll(tags);
        }
        this.filteredViewTitle = filteredViewTitle;
        return this;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getFilteredViewTitle() {
        return filteredViewTitle;
    }

    public String getTopicName() {
        return topicName;
    }

    /** The topic that the conversation opens in. */
    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
