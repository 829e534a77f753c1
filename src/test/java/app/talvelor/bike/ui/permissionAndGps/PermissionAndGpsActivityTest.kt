package app.talvelor.bike.ui.permissionAndGps

import android.Manifest
import android.content.Intent
import app.talvelor.bike.R
import app.talvelor.bike.TestHost
import app.talvelor.bike.ui.permissionAndGps.fragments.LocationPermissionFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** After the language screen, a rider who has not granted location is asked for it on this screen. */
@RunWith(RobolectricTestRunner::class)
class PermissionAndGpsActivityTest {

    @After
    fun stop() = TestHost.resetAppSingletons()

    @Test
    fun askingForLocationShowsTheLocationPermissionScreen() {
        TestHost.start()
        val app = RuntimeEnvironment.getApplication()
        // a new rider: nearby devices and location not granted yet
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val intent = Intent(app, PermissionAndGpsActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        val activity = Robolectric.buildActivity(PermissionAndGpsActivity::class.java, intent).setup().get()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.rootContainer) is LocationPermissionFragment)
    }
}
