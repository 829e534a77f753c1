/*
 * Picks the storage permission for the running platform and checks whether a given permission is
 * granted. storagePermission is fixed once at class load: READ_MEDIA_IMAGES on API 33 and above,
 * READ_EXTERNAL_STORAGE below.
 */
package app.talvelor.bike.permissionHandler;

import android.content.pm.PackageManager;
import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

public final class PermissionsHelper
{
    public static final PermissionsHelper INSTANCE;
    public static final String storagePermission;
    
    static {
        INSTANCE = new PermissionsHelper();
        if (Build.VERSION.SDK_INT >= 33) {
            storagePermission = "android.permission.READ_MEDIA_IMAGES";
        }
        else {
            storagePermission = "android.permission.READ_EXTERNAL_STORAGE";
        }
    }

    private PermissionsHelper() {}
    
    public static boolean isPermissionGranted(final Context context, final String permission) {
        // Below API 23, permissions are granted at install time, so the runtime check is skipped
        // and true is returned.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
