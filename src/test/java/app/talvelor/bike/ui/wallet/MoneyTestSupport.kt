package app.talvelor.bike.ui.wallet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.talvelor.bike.R
import app.talvelor.bike.TestHost
import org.robolectric.shadows.ShadowToast
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.services.FireBaseMessagingService
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.onboarding.AccountTestSupport
import org.robolectric.Robolectric
import standin.server.StandInServer
import java.time.Duration
import android.location.Location
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.work.Configuration
import androidx.work.WorkManager
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.util.LocalStorage
import com.squareup.picasso.Picasso
import com.yariksoffice.lingver.Lingver
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeout
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/** Waiting on the app's main-thread callbacks and giving it what a phone has (a location fix). */
object MoneyTestSupport {

    /**
     * A returning rider (balance, e-cash and deposit on the server, a location fix on the phone)
     * opens the money page, as the app's own intents open it (ActionsActivity, OPEN_FRAG).
     */
    fun openMoneyPage(balance: Double = 120.75, ecash: Double = 30.0, deposit: Double = 0.0,
                      seed: (StandInServer) -> Unit = {}): MoneyWalk {
        val walk = open(Intent(RuntimeEnvironment.getApplication(), ActionsActivity::class.java)
            .putExtra("OPEN_FRAG", FragmentConstants.yuluMoneyDetailsFragmentName), balance, ecash, deposit, seed)
        walk.waitFor("the money page") { walk.shown().contains("Wallet ₹${"%.2f".format(balance)} + E-cash ₹${"%.2f".format(ecash)}") }
        return walk
    }

    /** The same rider opens the screen of this intent (its class the intent's component). */
    fun open(intent: Intent, balance: Double = 120.75, ecash: Double = 30.0, deposit: Double = 0.0,
             seed: (StandInServer) -> Unit = {}): MoneyWalk {
        val server = TestHost.start()
        Robolectric.buildService(FireBaseMessagingService::class.java).create().get().onNewToken("device-push-token-1")
        val app = RuntimeEnvironment.getApplication()
        AccountTestSupport.signedInRider(server, LocalStorage.getInstance(app))
        server.state["money.balance.$RIDER"] = balance
        server.state["money.ecash.$RIDER"] = ecash
        server.state["money.deposit.$RIDER"] = deposit
        seed(server)
        LocationHelper.getInstance().lastLocation = Location("gps").apply { latitude = 12.97; longitude = 77.59 }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        val walk = MoneyWalk(server, Robolectric.buildActivity(cls, intent).setup().get())
        // the screens' buttons drop taps within a second of the clock's start
        walk.settle(1500)
        return walk
    }

    const val RIDER = "9876500001"

    /** The screens a rider passes: taps by id or text, the texts shown, the screens started. */
    class MoneyWalk(val server: StandInServer, var activity: Activity) {

        fun settle(ms: Long = 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        }

        fun waitFor(what: String, done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!done()) {
                if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; shown: ${shown()}")
                settle(100)
                Thread.sleep(20)
            }
            settle()
        }

        /** Opens the next screen that the current one started (its class checked). */
        fun follow(cls: Class<out Activity>): MoneyWalk {
            var next: Intent? = null
            waitFor("${cls.simpleName} to start") {
                next = shadowOf(activity).nextStartedActivity
                next != null && next!!.component?.className == cls.name
            }
            activity = Robolectric.buildActivity(cls, next).setup().get()
            settle(1500)
            return this
        }

        fun windows(): List<View> {
            val out = mutableListOf(activity.window.decorView)
            fun collect(fm: FragmentManager) {
                for (f in fm.fragments) {
                    if (f is DialogFragment) f.dialog?.window?.decorView?.let { out += it }
                    if (f.isAdded) collect(f.childFragmentManager)
                }
            }
            (activity as? FragmentActivity)?.let { collect(it.supportFragmentManager) }
            return out
        }

        fun shown(): List<String> = windows().flatMap { texts(it) }

        private fun texts(v: View): List<String> = when {
            !v.isShown -> emptyList()
            v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            v is TextView && v.text.isNotBlank() -> listOf(v.text.toString())
            else -> emptyList()
        }

        fun view(idName: String): View {
            val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
            for (w in windows().reversed()) find(w) { it.id == id }?.let { return it }
            throw AssertionError("no shown view $idName; shown: ${shown()}")
        }

        private fun find(v: View, match: (View) -> Boolean): View? {
            if (!v.isShown) return null
            if (match(v)) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), match)?.let { return it }
            return null
        }

        fun click(idName: String): MoneyWalk { view(idName).performClick(); settle(); return this }

        fun clickText(text: String): MoneyWalk {
            var v: View? = windows().reversed().firstNotNullOfOrNull { w -> find(w) { it is TextView && it.text.toString() == text } }
                ?: throw AssertionError("no shown text '$text'; shown: ${shown()}")
            while (v != null && !v.isClickable) v = v.parent as? View
            v!!.performClick(); settle(); return this
        }

        /** The last toast's text, its own or its custom view's (BaseFragment.showToast). */
        fun toast(): String? {
            val toast = ShadowToast.getLatestToast() ?: return null
            @Suppress("DEPRECATION")
            return toast.view?.findViewById<TextView>(R.id.tvToastMsg)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
        }

        fun type(idName: String, text: String): MoneyWalk { (view(idName) as EditText).setText(text); settle(); return this }
    }

    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The first value the live data gets (null when that is what is posted). */
    fun <T> LiveData<T>.next(): T? {
        var got = false
        var value: T? = null
        observeForever { if (!got) { value = it; got = true } }
        idleUntil { got }
        check(got) { "no value posted" }
        return value
    }

    /** Runs a suspending call off the main thread while the main looper runs the app's callbacks. */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    fun <T> await(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { withTimeout(10_000) { block() } }
        idleUntil { job.isCompleted }
        @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
        return job.getCompleted()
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

    /**
     * Robolectric reads the app's own manifest, without the libraries' providers that start
     * WorkManager (androidx.startup) and Picasso (PicassoProvider) on a phone: started here.
     */
    fun workManager(context: Context) {
        try {
            WorkManager.getInstance(context)
        } catch (e: IllegalStateException) {
            WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        }
        try {
            Picasso.setSingletonInstance(Picasso.Builder(context).build())
        } catch (e: IllegalStateException) {
        }
    }
}
