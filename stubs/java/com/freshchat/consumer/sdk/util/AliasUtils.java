// Stand-in for a class of the Freshchat SDK (not served on Maven Central; see Freshchat.java): only the
// members that the Freshchat pieces in the tree call.
package com.freshchat.consumer.sdk.util;

public final class AliasUtils {
    private AliasUtils() {
    }

    /** The alias of the message of a flow step. */
    public static String getFlowMessageAlias(String flowStepId) {
        return "flow_" + flowStepId;
    }
}
