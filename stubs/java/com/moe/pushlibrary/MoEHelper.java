// Stand-in for the MoEngage SDK's MoEHelper (not served on Maven Central; see
// com/moengage/core/MoEngage.java).
package com.moe.pushlibrary;

import android.content.Context;

import com.moengage.core.MoECoreHelper;

public class MoEHelper {
    public static final Companion Companion = new Companion();
    private static MoEHelper instance;

    private final Context context;

    private MoEHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized MoEHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MoEHelper(context);
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void logoutUser() {
        MoECoreHelper.logoutUser(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public MoEHelper getInstance(Context context) {
            return MoEHelper.getInstance(context);
        }
    }
}
