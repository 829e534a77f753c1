package app.talvelor.bike.logistics

import android.Manifest
import android.app.Activity
import android.provider.Settings
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.logistics.ui.activites.LogisticsHomeActivity
import app.talvelor.bike.logistics.ui.activites.LogisticsPermissionHandlingActivity
import app.talvelor.bike.models.LastUserLocation
import app.talvelor.bike.util.LocalStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import standin.server.StandInServer
import java.util.concurrent.ConcurrentHashMap

/**
 * The delivery partner's job from the launcher: the home's Earn tab, the partner stories, the
 * privacy screen, the permissions the partner grants, the partner's home (registered where he
 * stands, today's earnings) and going on duty.
 */
@RunWith(RobolectricTestRunner::class)
class DeliveryPartnerTest {

    private lateinit var server: StandInServer

    @After
    fun stop() {
        ShadowSettings.setCanDrawOverlays(false)
        server.stop()
        LogisticsTestSupport.resetAppSingletons()
        TestHost.resetAppSingletons()
    }

    @Test
    fun aRiderBecomesAPartnerAndGoesOnDuty() {
        server = TestHost.start()
        val app = RuntimeEnvironment.getApplication()
        // the rider used the app before (the device keeps the last place) and the back office verified the KYC
        LocalStorage.getInstance(app).saveLastUserLocation(LastUserLocation(TestHost.RIDER_LATITUDE, TestHost.RIDER_LONGITUDE))
        @Suppress("UNCHECKED_CAST")
        (server.state["account.kyc"] as MutableMap<String, Any>)["501"] =
            ConcurrentHashMap<String, Any>(mapOf("user_kyc_id" to 900L, "state" to "verified", "files" to ArrayList<Any>()))
        val home = Screens.home(server)
        Screens.waitFor("the Earn tab (the app configuration turns it on)") { Screens.texts(home).contains("Earn") }

        Screens.tap(home, "Earn")
        val stories = Screens.follow(home)
        Screens.waitFor("the partner stories' button") { Screens.texts(stories).contains("Go to orders") }
        Screens.tap(stories, "Go to orders")
        // the device hands the stories' result back to the home
        val request = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(request.intent, shadowOf(stories).resultCode, shadowOf(stories).resultIntent)
        var screen = Screens.follow(home)
        assertEquals(LogisticsPermissionHandlingActivity::class.java, screen.javaClass)

        Screens.tap(screen, "Agree and Continue")
        screen = Screens.follow(screen)
        // the install-time permissions; the rider grants the others as the screens ask
        shadowOf(app).grantPermissions(Manifest.permission.FOREGROUND_SERVICE, Manifest.permission.FOREGROUND_SERVICE_LOCATION)
        Screens.tap(screen, "Got it")
        screen = Screens.follow(screen)
        Screens.tap(screen, "Allow access")
        val settings = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.action)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        screen = Screens.follow(screen)
        assertEquals(LogisticsHomeActivity::class.java, screen.javaClass)

        // a new partner is registered where he stands, with nothing earned yet
        Screens.waitFor("the partner's home") { Screens.texts(screen).contains("Start to get orders") }
        assertTrue(Screens.texts(screen).containsAll(listOf("Today's earnings", "₹0.00")))
        assertEquals(TestHost.RIDER_LATITUDE, server.received("y-app-oms/api/v1/create-ondc-user").single().json()["latitude"].asDouble, 1e-6)

        // a tap on the duty animation (the largest tappable node) puts the partner on duty: an order is offered
        tapLargest(screen)
        Screens.waitFor("on duty") { Screens.texts(screen).contains("Searching for new orders...") }
        assertEquals(1, server.received("y-app-oms/api/v1/update-availability").single().json()["is_user_available"].asInt)
        @Suppress("UNCHECKED_CAST")
        assertEquals("allotted", (server.state["logistics.orders"] as Map<Long, Map<String, Any?>>).values.single()["status"])
    }

    private fun tapLargest(activity: Activity) {
        val nodes = mutableListOf<SemanticsNode>()
        fun collect(n: SemanticsNode) {
            if (n.config.contains(SemanticsActions.OnClick)) nodes += n
            n.children.forEach { collect(it) }
        }
        fun roots(v: android.view.View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        roots(activity.window.decorView).forEach { collect(it.semanticsOwner.unmergedRootSemanticsNode) }
        nodes.maxBy { it.boundsInRoot.width * it.boundsInRoot.height }.config[SemanticsActions.OnClick].action!!.invoke()
        Screens.settle(500)
    }
}
