package app.talvelor.bike.ui.wallet

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.talvelor.bike.R
import app.talvelor.bike.TestHost
import app.talvelor.bike.payment.RazorPayPaymentActivity
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import java.time.Duration
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import app.talvelor.bike.Screens
import org.junit.Assert.assertEquals
import android.os.Looper
import android.provider.Settings
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.util.LocalStorage
import com.yariksoffice.lingver.Lingver
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The money page reached from the launcher, and what a phone gives the app on the way (a location fix). */
object MoneyTestSupport {

    /**
     * A returning rider (balance, e-cash and deposit on the server) opens the app, reaches the home
     * and taps its "Money" tab; the money page shows the server's balance.
     */
    fun openMoneyPage(balance: Double = 120.75, ecash: Double = 30.0, deposit: Double = 0.0,
                      seed: (StandInServer) -> Unit = {}): MoneyWalk {
        val server = TestHost.start()
        server.state["money.balance.$RIDER"] = balance
        server.state["money.ecash.$RIDER"] = ecash
        server.state["money.deposit.$RIDER"] = deposit
        seed(server)
        val home = Screens.home(server)
        gpsFix()
        Screens.tap(home, "Money")
        val walk = MoneyWalk(server, home)
        walk.waitFor("the money page") { walk.shown().contains("Wallet ₹${"%.2f".format(balance)} + E-cash ₹${"%.2f".format(ecash)}") }
        return walk
    }

    /**
     * The same rider reaches the home from the launcher and taps the app's link [name] (a name that
     * ParseDeepLinkActivity.handleDeepLink lists, e.g. "offers", "loyaltyPoints"): it reaches the open
     * home as a new intent, whose dispatch (MapWithJourneyActivity.redirectToLtrHome) opens the screen.
     */
    fun open(name: String, seed: (StandInServer) -> Unit = {}): MoneyWalk {
        val server = TestHost.start()
        seed(server)
        Screens.home(server)
        gpsFix()
        return MoneyWalk(server, Screens.link("https://links.rides.example/$name"))
    }

    /**
     * The device's GPS gives its next fix where the rider stands, as it does each second while an
     * app asks for updates (the app's LocationHelper asked on the home's start).
     */
    fun gpsFix() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)!!
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = TestHost.RIDER_LATITUDE; longitude = TestHost.RIDER_LONGITUDE; accuracy = 5f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    const val RIDER = "9876500001"

    /** The screens a rider passes (through Screens): taps by id or text, the texts shown, the screens started. */
    class MoneyWalk(val server: StandInServer, var activity: Activity) {

        fun settle(ms: Long = 300) = Screens.settle(ms)

        fun waitFor(what: String, done: () -> Boolean) = Screens.waitFor(what) { done() }

        /** Opens the screens that the current one started; the last one is of [cls]. */
        fun follow(cls: Class<out Activity>): MoneyWalk {
            activity = Screens.follow(activity)
            assertEquals(cls, activity.javaClass)
            return this
        }

        fun shown(): List<String> = Screens.texts(activity)

        fun view(idName: String): View {
            val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
            for (w in Screens.windows(activity).reversed()) find(w) { it.id == id }?.let { return it }
            throw AssertionError("no shown view $idName; shown: ${shown()}")
        }

        private fun find(v: View, match: (View) -> Boolean): View? {
            if (!v.isShown) return null
            if (match(v)) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), match)?.let { return it }
            return null
        }

        fun click(idName: String): MoneyWalk { Screens.tap(view(idName)); settle(); return this }

        fun clickText(text: String): MoneyWalk { Screens.tap(activity, text); return this }

        /** The last toast's text, its own or its custom view's (BaseFragment.showToast). */
        fun toast(): String? {
            val toast = ShadowToast.getLatestToast() ?: return null
            @Suppress("DEPRECATION")
            return toast.view?.findViewById<TextView>(R.id.tvToastMsg)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
        }

        fun type(idName: String, text: String): MoneyWalk { (view(idName) as EditText).setText(text); settle(); return this }

        /** The gateway's sheet that this screen opened: it opens and ends, its result goes back to this screen; the sheet. */
        fun gateway(): Activity {
            waitFor("the gateway") { shadowOf(activity).peekNextStartedActivity()?.component?.className == RazorPayPaymentActivity::class.java.name }
            val payment = shadowOf(activity).peekNextStartedActivity()
            val gateway = Screens.follow(activity)
            settle()
            shadowOf(activity).receiveResult(payment, shadowOf(gateway).resultCode, shadowOf(gateway).resultIntent)
            settle()
            return gateway
        }
    }

    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /**
     * A phone as the app sees it after its start: a location fix (as the location callback stores
     * it), a push token and a device id (BaseRequest sends both and may not be built without them;
     * Robolectric's ANDROID_ID is unset).
     */
    fun locatedAt(latitude: Double, longitude: Double) {
        val app = RuntimeEnvironment.getApplication()
        LocalStorage.getInstance(app).setFcmToken("push-token")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60789")
        LocationHelper.getInstance().lastLocation = Location("gps").apply {
            this.latitude = latitude
            this.longitude = longitude
        }
    }

    /**
     * Each test builds a new Application, whose onCreate initializes Lingver again; its one
     * instance is static (the library's too), so it is let go after each test.
     */
    fun releaseApp() {
        try {
            val field = Lingver::class.java.getDeclaredField("instance")
            field.isAccessible = true
            field.set(null, null)
        } catch (e: NoSuchFieldException) {
        }
    }
}
