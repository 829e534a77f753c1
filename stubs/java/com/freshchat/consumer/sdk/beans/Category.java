// Stand-in for a class of the Freshchat SDK (not served on Maven Central; see Freshchat.java): only the
// members that the Freshchat pieces in the tree call.
package com.freshchat.consumer.sdk.beans;

public class Category {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
