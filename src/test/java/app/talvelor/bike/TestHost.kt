package app.talvelor.bike

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer

/**
 * What the Android host does when the app's process starts and Robolectric doesn't: it creates the
 * content providers that the manifest declares (androidx.startup's initializers, Picasso's
 * context), and a device has an ANDROID_ID. Also starts a fresh stand-in server, which the app's
 * base URL (getProdUrl) points at.
 */
object TestHost {
    fun start(): StandInServer {
        val app = RuntimeEnvironment.getApplication()
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
        for (provider in providers.orEmpty()) {
            // a test that started WorkManager itself: the startup provider would start it twice
            if (provider.name == InitializationProvider::class.java.name && WorkManager.isInitialized()) continue
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
        }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        return StandInServer.start()
    }

    /**
     * The app's static singletons outlive a test's Application (a device has one per process): they
     * are let go after each test, so that the next Application starts them again.
     */
    fun resetAppSingletons() {
        for ((cls, field) in listOf(
            "com.yariksoffice.lingver.Lingver" to "instance", "app.talvelor.bike.util.LocalStorage" to "instance",
            "app.talvelor.bike.ui.locationService.LocationHelper" to "instance", "app.talvelor.bike.roomDb.AppDatabase" to "instance",
        )) Class.forName(cls).getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    }
}
