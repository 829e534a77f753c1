// Stand-in for a class of the Freshchat SDK (not served on Maven Central; see Freshchat.java): only the
// members that the Freshchat pieces in the tree call.
package com.freshchat.consumer.sdk.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SdkInstance {
    private static SdkInstance instance;
    private final List<String> hiddenChannelIds = new ArrayList<>();

    public static synchronized SdkInstance getInstance(Context context) {
        if (instance == null) {
            instance = new SdkInstance();
        }
        return instance;
    }

    public List<String> getHiddenChannelIds() {
        return hiddenChannelIds;
    }
}
