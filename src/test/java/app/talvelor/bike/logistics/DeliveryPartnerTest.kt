package app.talvelor.bike.logistics

import android.Manifest
import android.app.Activity
import android.provider.Settings
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.logistics.ui.activites.LogisticsHomeActivity
import app.talvelor.bike.logistics.ui.activites.LogisticsPermissionHandlingActivity
import app.talvelor.bike.models.LastUserLocation
import app.talvelor.bike.ui.kyc.KycActivity
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity
import app.talvelor.bike.util.LocalStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import standin.server.StandInServer
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * The delivery partner's job from the launcher: the home's Earn tab, the partner stories, the
 * privacy screen, the permissions the partner grants, the partner's home (registered where he
 * stands, today's earnings), going on duty, and two orders that the server allots: each offer
 * opens, is accepted, picked up against the vendor's OTP (a wrong one refused) and delivered
 * against the customer's; the home then shows both orders' earnings. A partner whose KYC is in
 * review, then rejected, is shown the KYC's page each time.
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

    /**
     * The rider who used the app before (the device keeps the last place) and whose KYC is in [kycState]
     * at the back office opens the home, its Earn tab and the partner stories' "Go to orders".
     */
    private fun openOrders(kycState: String): Pair<Activity, MapWithJourneyActivity> {
        server = TestHost.start()
        // the device plays the app's sounds (the new order's alert)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        LocalStorage.getInstance(RuntimeEnvironment.getApplication()).saveLastUserLocation(LastUserLocation(TestHost.RIDER_LATITUDE, TestHost.RIDER_LONGITUDE))
        @Suppress("UNCHECKED_CAST")
        (server.state["account.kyc"] as MutableMap<String, Any>)["501"] =
            ConcurrentHashMap<String, Any>(mapOf("user_kyc_id" to 900L, "state" to kycState, "files" to ArrayList<Any>()))
        val home = Screens.home(server)
        Screens.waitFor("the Earn tab (the app configuration turns it on)") { Screens.texts(home).contains("Earn") }
        return goToOrders(home) to home
    }

    private fun goToOrders(home: MapWithJourneyActivity): Activity {
        Screens.tap(home, "Earn")
        val stories = Screens.follow(home)
        Screens.waitFor("the partner stories' button") { Screens.texts(stories).contains("Go to orders") }
        Screens.tap(stories, "Go to orders")
        // the device hands the stories' result back to the home
        val request = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(request.intent, shadowOf(stories).resultCode, shadowOf(stories).resultIntent)
        return Screens.follow(home)
    }

    /** The privacy screen and the permissions that the partner grants, up to the partner's home. */
    private fun grantPermissions(privacy: Activity): Activity {
        val app = RuntimeEnvironment.getApplication()
        var screen = privacy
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
        return screen
    }

    @Test
    fun aRiderBecomesAPartnerAndDeliversTwoOrders() {
        val screen = grantPermissions(openOrders("verified").first)

        // a new partner is registered where he stands, with nothing earned yet
        Screens.waitFor("the partner's home") { Screens.texts(screen).contains("Start to get orders") }
        assertTrue(Screens.texts(screen).containsAll(listOf("Today's earnings", "₹0.00")))
        assertEquals(TestHost.RIDER_LATITUDE, server.received("y-app-oms/api/v1/create-ondc-user").single().json()["latitude"].asDouble, 1e-6)

        @Suppress("UNCHECKED_CAST")
        val orders = server.state["logistics.orders"] as Map<Long, Map<String, Any?>>
        for (round in 1..2) {
            // a finger on the duty animation (its message on it) puts the partner on duty: the server allots an order, which opens
            goOnDuty(screen, if (round == 1) "Start to get orders" else "Searching for new orders...")
            assertEquals(round, server.received("y-app-oms/api/v1/update-availability").size)
            val order = orders.values.maxBy { it["id"] as Long }
            val id = order["id"] as Long
            val earning = String.format(Locale.US, "₹%.2f", order["earning"] as Double)
            awaitText(screen, earning)
            listOf("Store $id", "Customer $id", "Accept").forEach { awaitText(screen, it) }

            Screens.tap(screen, "Accept")
            awaitText(screen, "Reached pickup")
            assertEquals("reach_pickup_location", order["status"])
            // the partner rides to the store; the kitchen packs the order
            standAt(order["pickup"])
            Screens.tap(screen, "Reached pickup")
            awaitText(screen, "Order picked")
            Screens.tap(screen, "Order picked")
            awaitText(screen, "Please ask vendor")

            // the vendor's OTP: a wrong one is refused, the right one lets the partner leave
            val otp = order["pickup_otp"] as String
            typeOtp(screen, ((otp.toInt() + 1) % 10000).toString().padStart(4, '0'))
            Screens.tap(screen, "Verify OTP")
            awaitText(screen, "Incorrect OTP, ask the vendor again")
            assertEquals("otp_verify", order["status"])
            typeOtp(screen, otp)
            Screens.tap(screen, "Verify OTP")
            awaitText(screen, "Reached drop")

            standAt(order["drop"])
            Screens.tap(screen, "Reached drop")
            awaitText(screen, "Please ask customer")
            typeOtp(screen, order["drop_otp"] as String)
            Screens.tap(screen, "Verify OTP")
            awaitText(screen, "Continue")
            assertEquals("order_delivered", order["status"])
            Screens.tap(screen, "Continue")
            awaitText(screen, "$round order(s) delivered today")
        }
        val total = String.format(Locale.US, "₹%.2f", orders.values.sumOf { it["earning"] as Double })
        assertTrue(Screens.texts(screen).containsAll(listOf("Today's earnings", total)))
    }

    @Test
    fun aPartnerWhoseKycIsInReviewOrRejectedIsToldSo() {
        // the rider sent the KYC documents; the back office has not looked at them yet
        val (privacy, home) = openOrders("submitted")
        var screen = grantPermissions(privacy)
        awaitText(screen, "in review")
        Screens.tap(screen, "Go back to Yulu")
        assertTrue(screen.isFinishing)

        // the back office rejects them: the partner is sent to upload them again
        @Suppress("UNCHECKED_CAST")
        ((server.state["account.kyc"] as Map<String, Any>)["501"] as MutableMap<String, Any>)["state"] = "rejected"
        screen = goToOrders(home)
        awaitText(screen, "KYC rejected.")
        Screens.tap(screen, "Continue")
        assertEquals(KycActivity::class.java, Screens.follow(screen).javaClass)
    }

    /** The device's fix at an order's point (a Map with latitude and longitude). */
    private fun standAt(point: Any?) {
        val p = point as Map<*, *>
        LogisticsTestSupport.standAt(p["latitude"] as Double, p["longitude"] as Double)
        Screens.settle(1000)
    }

    /** Waits (the packing screen polls every ten seconds) until a shown text contains [text]. */
    private fun awaitText(activity: Activity, text: String) {
        // 40 s of the device's time, and at least 30 s of the machine's (a busy machine answers late)
        val end = System.currentTimeMillis() + 30_000
        var tries = 0
        while (tries++ < 80 || System.currentTimeMillis() < end) {
            if (Screens.texts(activity).any { it.contains(text) }) return
            Screens.settle(500)
        }
        throw AssertionError("never shown: \"$text\" among ${Screens.texts(activity)}")
    }

    /** Types into the OTP screen's one text field (its boxes show the digits, no label), as the keyboard would. */
    private fun typeOtp(activity: Activity, value: String) {
        semantics(activity).single { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        Screens.settle(500)
    }

    private fun semantics(activity: Activity): List<SemanticsNode> {
        val nodes = mutableListOf<SemanticsNode>()
        fun collect(n: SemanticsNode) {
            nodes += n
            n.children.forEach { collect(it) }
        }
        fun roots(v: android.view.View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        roots(activity.window.decorView).forEach { collect(it.semanticsOwner.unmergedRootSemanticsNode) }
        return nodes
    }

    private fun goOnDuty(activity: Activity, message: String) {
        // the home settles (its animation's first state) before the tap
        Screens.settle(3000)
        Screens.tap(activity, message)
        Screens.settle(2000)
    }
}
