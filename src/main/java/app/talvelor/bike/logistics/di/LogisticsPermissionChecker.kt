/*
 * Decides whether the app holds every grant it needs: location, notification and
 * foreground-service permissions, the overlay setting, and, on one manufacturer, an extra app op
 * read by reflection. Every accessor recomputes the answer on each call. Only the reflected Method
 * is cached, in a companion object shared by all instances.
 */
package app.talvelor.bike.logistics.di

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import java.lang.reflect.Method
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LogisticsPermissionChecker @Inject constructor(private val context: Context) {

    /**
     * Returns true only when all six flags are true. Each flag is read fresh on every call, so a
     * grant revoked in settings shows up the next time.
     */
    fun hasRequiredPermissions(): Boolean {
        val hasLocation = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        val hasCoarse = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        val hasNotification = ContextCompat.checkSelfPermission(
            context, Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED

        // Below API 29 this check is skipped and counts as granted.
        val hasForegroundService = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.FOREGROUND_SERVICE
            ) == PackageManager.PERMISSION_GRANTED
        } else true


        // Overlay access is a special setting rather than a runtime grant, so it is read from
        // Settings; below API 23 it counts as granted.
        val hasOverlay = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(context)
        } else true

        val isXiaomi = android.os.Build.MANUFACTURER.lowercase() == "xiaomi"
        var hasXiaomiOverlay = true
        if (isXiaomi) {
            // Vendor-specific app op, queried through the hidden checkOpNoThrow method; failures count as granted.
            try {
                val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as android.app.AppOpsManager
                // The method is looked up once, then reused by any instance without another
                // getMethod.
                val methodOpNoThrow = checkOpNoThrowMethod ?: AppOpsManager::class.java.getMethod(
                    "checkOpNoThrow", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java
                ).also { checkOpNoThrowMethod = it }

                val result = methodOpNoThrow.invoke(appOps, 10021, android.os.Process.myUid(), context.packageName) as Int
                // Any mode other than MODE_ALLOWED, such as ignored or errored, leaves the flag
                // false.
                hasXiaomiOverlay = (result == android.app.AppOpsManager.MODE_ALLOWED)
            } catch (e: Exception) {
                e.toString()
            }
        }


        return hasLocation && hasCoarse && hasForegroundService && hasOverlay && hasXiaomiOverlay && hasNotification

    }

    /** [hasRequiredPermissions] under the names the screens use. */
    val arePermissionsGranted: Boolean
        get() = hasRequiredPermissions()

    fun isGranted(): Boolean = hasRequiredPermissions()

    fun hasAllPermissions(): Boolean = hasRequiredPermissions()

    private companion object {
        private var checkOpNoThrowMethod: Method? = null
    }

}
