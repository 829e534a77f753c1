// Stand-in for a class of the Freshchat SDK (not served on Maven Central; see Freshchat.java): only the
// members that the Freshchat pieces in the tree call.
package com.freshchat.consumer.sdk.beans;

public class Participant {
    private String alias;
    private String firstName;

    public String getAlias() {
        return alias;
    }

    public String getFirstName() {
        return firstName;
    }
}
