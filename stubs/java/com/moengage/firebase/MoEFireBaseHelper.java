// Stand-in for the MoEngage SDK's Firebase module (not served on Maven Central; see
// com/moengage/core/MoEngage.java). A MoEngage push is kept as an inbox message; the token is
// kept for the SDK.
package com.moengage.firebase;

import android.content.Context;

import com.moengage.addon.inbox.MoEInboxHelper;

import java.util.Map;

public class MoEFireBaseHelper {
    public static final Companion Companion = new Companion();
    private static final MoEFireBaseHelper instance = new MoEFireBaseHelper();

    private String pushToken;

    public static MoEFireBaseHelper getInstance() {
        return instance;
    }

    public void passPushPayload(Context context, Map<String, String> payload) {
        MoEInboxHelper.getInstance().addMessage(payload);
    }

    public void passPushToken(Context context, String token) {
        this.pushToken = token;
    }

    public String getPushToken() {
        return pushToken;
    }

    public static final class Companion {
        private Companion() {
        }

        public MoEFireBaseHelper getInstance() {
            return instance;
        }
    }
}
