// Stand-in for a class of the Freshchat SDK (not served on Maven Central; see Freshchat.java): only the
// members that the Freshchat pieces in the tree call.
package com.freshchat.consumer.sdk.beans.fragment;

public class MessageFragment {
    private String content;

    public String getContent() {
        return content;
    }
}
