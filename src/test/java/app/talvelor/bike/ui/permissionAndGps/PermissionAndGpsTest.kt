package app.talvelor.bike.ui.permissionAndGps

import android.Manifest
import android.location.Address
import android.view.View
import app.talvelor.bike.R
import app.talvelor.bike.TestHost
import app.talvelor.bike.ui.onboarding.AccountTestSupport.Rider
import app.talvelor.bike.ui.onboarding.OnBoardingActivity
import app.talvelor.bike.ui.onboarding.UserExistsFragmentV2
import app.talvelor.bike.ui.permissionAndGps.fragments.LocationPermissionReasonFragment
import app.talvelor.bike.ui.permissionAndGps.fragments.NotifPermissionReasonFragment
import app.talvelor.bike.Screens
import org.junit.Assert.assertTrue
import app.talvelor.bike.util.LocalStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/**
 * The permission screen of a new rider, after the language of the first start: notifications
 * refused (the screen explains them; "Not now" goes on), then the location screen; allowed, the
 * rider's city and the sign-in (the default city where the device's geocoder knows no place);
 * denied, the screen that sends the rider to the settings.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionAndGpsTest {

    @After
    fun stop() = TestHost.resetAppSingletons()

    private fun open(): Rider {
        val app = RuntimeEnvironment.getApplication()
        // a new rider has allowed nothing yet
        val r = Rider {
            shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS)
        }
        r.chooseLanguage("English")
        assertEquals(PermissionAndGpsActivity::class.java, r.activity.javaClass)
        // the device's geocoder knows where the rider stands
        shadowOf((r.activity as PermissionAndGpsActivity).geocoder).setFromLocation(
            listOf(Address(Locale.US).apply { locality = "Bengaluru"; subLocality = "Indiranagar" }))
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(r.activity).lastRequestedPermission!!.requestedPermissions[0])
        r.answerPermissions(false)
        r.fragment(NotifPermissionReasonFragment::class.java)
        assertTrue(Screens.texts(r.activity).contains("Allow notifications to hear about your rides, payments and offers."))
        Screens.tap(r.activity, "Not now")
        r.settle()
        r.tap(r.activity.findViewById<View>(R.id.bt_enable_location)!!)
        return r
    }

    @Test
    fun riderAllowsTheLocationAndReachesTheSignIn() {
        val r = open()
        r.answerPermissions(true)
        // then nearby devices
        assertEquals(Manifest.permission.BLUETOOTH_SCAN, shadowOf(r.activity).lastRequestedPermission!!.requestedPermissions[0])
        r.answerPermissions(true)
        r.until("the sign-in") { r.nextScreen() == OnBoardingActivity::class.java.name }
        assertEquals("Bengaluru", LocalStorage.getInstance(r.app).userCity)
        r.follow()
        r.until("the number screen") { runCatching { r.fragment(UserExistsFragmentV2::class.java) }.isSuccess }
    }

    @Test
    fun riderWhereTheGeocoderKnowsNoPlaceReachesTheSignIn() {
        val r = open()
        shadowOf((r.activity as PermissionAndGpsActivity).geocoder).setFromLocation(listOf())
        r.answerPermissions(true)
        r.answerPermissions(true)
        r.until("the sign-in") { r.nextScreen() == OnBoardingActivity::class.java.name }
        // the app's default city
        assertEquals("Bengaluru", LocalStorage.getInstance(r.app).userCity)
    }

    @Test
    fun riderDeniesTheLocation() {
        val r = open()
        r.answerPermissions(false)
        r.fragment(LocationPermissionReasonFragment::class.java)
        assertEquals(true, LocalStorage.getInstance(r.app).locationPermissionDeniedFully)
    }
}
