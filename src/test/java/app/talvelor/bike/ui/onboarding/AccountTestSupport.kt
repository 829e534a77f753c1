package app.talvelor.bike.ui.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.BottomNavMenuFragment
import app.talvelor.bike.ui.language.ChooseLanguageActivity
import app.talvelor.bike.services.FireBaseMessagingService
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.models.LastUserLocation
import app.talvelor.bike.ui.locationService.LocationHelper
import com.yariksoffice.lingver.Lingver
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.utils.SynchronousExecutor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.time.Duration

/** What the account part's tests share: a fresh server and storage, waiting on the app's requests. */
object AccountTestSupport {

    /**
     * The app as a rider starts it: the process start as TestHost does it (providers, a fresh
     * stand-in server, the push token Firebase hands over), what the server and device hold already
     * (seed), then the launcher, each screen it starts opened in turn.
     */
    class Rider(intent: Intent? = null, seed: (StandInServer) -> Unit = {}) {
        val app = RuntimeEnvironment.getApplication()
        val server: StandInServer = TestHost.start()
        lateinit var activity: Activity

        init {
            Robolectric.buildService(FireBaseMessagingService::class.java).create().get().onNewToken("device-push-token-1")
            seed(server)
            open(intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        }

        @Suppress("UNCHECKED_CAST")
        fun open(intent: Intent): Rider {
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            return follow()
        }

        /** Opens the screens that the current one started, until none is; stops before the class named. */
        fun follow(until: Class<*>? = null): Rider {
            while (true) {
                settle()
                val next = shadowOf(activity).peekNextStartedActivity() ?: break
                if (next.component == null || next.component!!.className == until?.name) break
                open(shadowOf(activity).nextStartedActivity)
            }
            return this
        }

        fun settle(ms: Long = 800) {
            val end = System.currentTimeMillis() + ms
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        }

        fun until(what: String, done: () -> Boolean) {
            val end = System.currentTimeMillis() + 30_000
            while (!done()) {
                if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
                settle(100)
            }
        }

        /** The shown fragment of this class, in the current screen or inside its fragments. */
        @Suppress("UNCHECKED_CAST")
        fun <T : Fragment> fragment(cls: Class<T>): T {
            fun find(fm: FragmentManager): Fragment? {
                for (f in fm.fragments.reversed()) {
                    if (cls.isInstance(f)) return f
                    if (f.isAdded) find(f.childFragmentManager)?.let { return it }
                }
                return null
            }
            return find((activity as FragmentActivity).supportFragmentManager) as T? ?: throw AssertionError("no ${cls.simpleName}")
        }

        /** A finger's tap on [v], as Screens.tap routes it (the buttons that act on touch, not on click, too). */
        fun tap(v: View): Rider {
            Screens.tap(v)
            settle()
            return this
        }

        /** The rider's answer to the permission dialog the current screen asked for last. */
        fun answerPermissions(granted: Boolean): Rider {
            answerPermissions(activity, granted)
            settle()
            return this
        }

        /**
         * A new rider's first start (nothing stored): the language screen lists the server's
         * languages; [language] tapped and confirmed opens the permission screen, which passes on
         * what the device allows.
         */
        fun chooseLanguage(language: String): Rider {
            until("the languages") { language in Screens.texts(activity) }
            Screens.tap(activity, language)
            tap((activity as ChooseLanguageActivity).binding!!.btConfirm)
            return follow()
        }

        /** From the home: the Profile tab's menu, and its row [row] tapped (the home takes what the menu sends). */
        fun menu(row: String): Rider {
            Screens.tap(activity, "Profile")
            // the rider scrolls the menu's list down to the row
            val list = fragment(BottomNavMenuFragment::class.java).binding!!.f
            until("the menu's row $row") { (row in Screens.texts(activity)).also { if (!it) list.scrollBy(0, list.height / 2) } }
            Screens.tap(activity, row)
            return follow()
        }

        /** The class of the screen that the current one started and that is not opened yet. */
        fun nextScreen(): String? = shadowOf(activity).peekNextStartedActivity()?.component?.className
    }

    /** The rider's answer to the permission dialog that [activity] asked for last. */
    fun answerPermissions(activity: Activity, granted: Boolean) {
        val asked = shadowOf(activity).lastRequestedPermission!!
        if (granted) shadowOf(activity.application).grantPermissions(*asked.requestedPermissions)
        val results = IntArray(asked.requestedPermissions.size) { if (granted) 0 else -1 }
        // the system's permission screen that the request opened answers the activity
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
    }

    @Suppress("UNCHECKED_CAST")
    fun users(server: StandInServer) = server.state["account.users"] as MutableMap<String, MutableMap<String, Any?>>

    /** A fresh stand-in server; the app's storage singleton forgets the previous test's application. */
    fun freshServer(): StandInServer {
        LocalStorage::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // The analytics queue runs on WorkManager; the manifest's startup provider may not have run here.
        val context = RuntimeEnvironment.getApplication()
        try {
            WorkManager.getInstance(context)
        } catch (e: IllegalStateException) {
            WorkManager.initialize(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        }
        // The device's last known place, as the permission and GPS screen leaves it before any request.
        LocationHelper.instance = null
        LocalStorage.getInstance(context).saveLastUserLocation(LastUserLocation(12.9716, 77.5946, 12f))
        // and the push token a device has (every request carries it; nothing in the tree stores one yet: see the notes)
        LocalStorage.getInstance(context).setFcmToken("fcm-device-token")
        // a device id, as every phone has (Robolectric's is empty)
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        return StandInServer.start()
    }

    /**
     * Call in @After: the language library keeps the Application it was initialised with, and the next
     * test's Application (a new one each test, same class loader) would find it "already initialized".
     */
    fun forgetApplication() {
        Lingver::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper (answers arrive on it from the IO threads) until done() holds or 30 s pass. */
    fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /** A rider the server knows, signed in on the device with a token the server handed out. */
    @Suppress("UNCHECKED_CAST")
    fun signedInRider(server: StandInServer, storage: LocalStorage, name: String? = "Asha Rao",
                      phone: String = "9876500001", password: String? = null): MutableMap<String, Any?> {
        val rider = linkedMapOf<String, Any?>(
            "id" to "501", "hash_id" to "h501", "full_name" to name, "phone" to phone,
            "phone_country_code" to "+91", "email" to "asha@example.org", "is_email_verified" to 1,
            "is_password_set" to (if (password == null) 0 else 1), "password" to password, "gender_id" to null, "compony_ids" to ArrayList<Int>(),
            "other_corp" to ArrayList<String>()
        )
        (server.state["account.users"] as MutableMap<String, Any?>)["501"] = rider
        (server.state["account.tokens"] as MutableMap<String, String>)["token-501"] = "501"
        val user = com.google.gson.Gson().fromJson(com.google.gson.Gson().toJson(rider + ("access_token" to "token-501")),
            app.talvelor.bike.models.User::class.java)
        storage.saveUser(user)
        // the language the rider chose on the first screen (every signed-in request sends it)
        storage.setLanguage("en")
        // where the rider's first start found them (PermissionAndGpsActivity saves the fix)
        storage.saveLastUserLocation(app.talvelor.bike.models.LastUserLocation(
            app.talvelor.bike.TestHost.RIDER_LATITUDE, app.talvelor.bike.TestHost.RIDER_LONGITUDE, 5f))
        return rider
    }
}
