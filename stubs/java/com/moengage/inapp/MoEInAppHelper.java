// Stand-in for the MoEngage SDK's in-app module (not served on Maven Central; see
// com/moengage/core/MoEngage.java). No in-app campaigns are fetched, so none is shown.
package com.moengage.inapp;

import android.content.Context;
import android.util.Log;

public class MoEInAppHelper {
    public static final Companion Companion = new Companion();
    private static final MoEInAppHelper instance = new MoEInAppHelper();

    public static MoEInAppHelper getInstance() {
        return instance;
    }

    public void showInApp(Context context) {
        Log.d("MoEInAppHelper", "showInApp: no in-app campaign to show");
    }

    public static final class Companion {
        private Companion() {
        }

        public MoEInAppHelper getInstance() {
            return instance;
        }
    }
}
