/*
 * Adapts a Kotlin Function1 callback to the Play services Task success and failure listeners. On
 * success, the task result object is passed to the callback as it is. On failure, the stack trace
 * is printed and the callback receives null. The source code only picks a switch branch, and every
 * branch shown ends in the same callback.invoke call.
 */
package app.talvelor.bike.ui.cameraX;

import app.talvelor.bike.util.DynamicLinkUtil;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class FirebaseCallbackListener implements OnSuccessListener, OnFailureListener {
    /**
     * Receives the task result, or null on failure; its return value is ignored.
     */
    public final Function1 callback;
    /**
     * Selects the switch branch: onSuccess has cases 0 to 9, and any other value falls to default.
     */
    public final int source;

    public FirebaseCallbackListener(Function1 callback, int source) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception exception) {
        int i = this.source;
        Function1 callback = this.callback;
        // Both branches print the trace and then pass null. The callback therefore cannot tell a
        // failed task from a task that succeeded with a null result.
        switch (i) {
            case 0:
                DynamicLinkUtil dynamicLinkUtil = DynamicLinkUtil.INSTANCE;
                exception.printStackTrace();
                callback.invoke(null);
                break;
            default:
                DynamicLinkUtil linkUtil = DynamicLinkUtil.INSTANCE;
                exception.printStackTrace();
                callback.invoke(null);
                break;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        int i = this.source;
        Function1 callback = this.callback;
        // Each branch forwards obj unchanged. For example, source 4 with a result R calls
        // callback.invoke(R), and source 42 reaches default and does the same.
        switch (i) {
            case 0:
                String[] requiredPermissions = CameraXActivity.REQUIRED_PERMISSIONS;
                callback.invoke(obj);
                break;
            case 1:
                callback.invoke(obj);
                break;
            case 2:
                callback.invoke(obj);
                break;
            case 3:
                callback.invoke(obj);
                break;
            case 4:
                callback.invoke(obj);
                break;
            case 5:
                callback.invoke(obj);
                break;
            case 6:
                callback.invoke(obj);
                break;
            case 7:
                callback.invoke(obj);
                break;
            case 8:
                callback.invoke(obj);
                break;
            case 9:
                DynamicLinkUtil dynamicLinkUtil = DynamicLinkUtil.INSTANCE;
                callback.invoke(obj);
                break;
            default:
                DynamicLinkUtil linkUtil = DynamicLinkUtil.INSTANCE;
                callback.invoke(obj);
                break;
        }
    }
}
