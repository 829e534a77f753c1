package app.talvelor.bike.ui.splash

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.talvelor.bike.TestHost
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity
import app.talvelor.bike.ui.onboarding.AccountTestSupport
import app.talvelor.bike.ui.onboarding.OnBoardingActivity
import app.talvelor.bike.util.LocalStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.io.File
import java.time.Duration

/**
 * The start (README): the launcher that the manifest names, in the Application that Robolectric
 * creates from the manifest (its Hilt graph, the native settings), with the stand-in server running.
 * Each screen that a screen starts is opened in turn; the one reached is printed (its texts) and
 * drawn to target/start.png (robolectric.properties: native graphics, so that views draw).
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun forgetTheProcess() = TestHost.resetAppSingletons()

    @Test
    fun launcherHandsANewUserOnToTheSignIn() {
        val (activity, texts) = start("start.png")
        assertEquals(OnBoardingActivity::class.java, activity.javaClass)
        assertTrue(texts.toString(), texts.contains("Enter your mobile number"))
    }

    /**
     * A rider who signed in earlier (the stand-in server knows the rider, the device keeps the
     * sign-in): the launcher leads to the home, which loads the cards for the rider's GPS fix.
     */
    @Test
    fun launcherTakesAReturningRiderHome() {
        val server = TestHost.start()
        AccountTestSupport.signedInRider(server, LocalStorage.getInstance(RuntimeEnvironment.getApplication()))
        val (activity, texts) = start("start-home.png", server)
        assertEquals(MapWithJourneyActivity::class.java, activity.javaClass)
        assertTrue(texts.toString(), texts.containsAll(listOf("Home", "Help")))
        val assets = server.received("chome/api/v3/home-page-assets").last().json()
        assertEquals(TestHost.RIDER_LATITUDE, assets.get("latitude").asDouble, 1e-6)
    }

    /**
     * Opens the launcher (the host's part done first, unless the test did it) and each screen that a
     * screen starts; prints the screens and the texts of the one reached, and draws it to target/[shot].
     */
    private fun start(shot: String, server: StandInServer? = null): Pair<Activity, List<String>> {
        server ?: TestHost.start()
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        val screens = mutableListOf(activity.javaClass.simpleName)
        while (true) {
            settle()
            val next = shadowOf(activity).nextStartedActivity ?: break
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(next.component!!.className) as Class<out Activity>
            activity = Robolectric.buildActivity(screen, next).setup().get()
            screens += screen.simpleName
        }
        // the screen reached shows its texts once its own animations (the splash's exit) have run
        var windows = windows(activity)
        var texts = windows.flatMap { shownTexts(it) }
        for (wait in 1..5) {
            if (texts.isNotEmpty()) break
            settle()
            windows = windows(activity)
            texts = windows.flatMap { shownTexts(it) }
        }
        println("Screens: " + screens.joinToString(" -> "))
        println("Texts shown: " + texts.joinToString(" | "))
        File("target/$shot").outputStream().use { screenshot(windows).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return activity to texts
    }

    /** Runs the main looper for two seconds of the device's clock, while the app's server calls answer. */
    private fun settle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(25)
        }
    }

    /** The activity's window and those of the dialogs (bottom sheets) its fragments show. */
    private fun windows(activity: Activity): List<View> {
        val out = mutableListOf(activity.window.decorView)
        fun collect(fm: FragmentManager) {
            for (fragment in fm.fragments) {
                if (fragment is DialogFragment) fragment.dialog?.window?.decorView?.let { out += it }
                if (fragment.isAdded) collect(fragment.childFragmentManager)
            }
        }
        if (activity is FragmentActivity) collect(activity.supportFragmentManager)
        return out
    }

    /** The texts shown: of text views, and of Compose's text nodes (the home is drawn by Compose). */
    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> composeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun composeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { composeTexts(it) }

    private fun screenshot(windows: List<View>): Bitmap {
        val root = windows.first()
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows.forEach { it.draw(canvas) }
        return bitmap
    }
}
