package app.talvelor.bike.ui.splash

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.talvelor.bike.TestHost
import app.talvelor.bike.ui.onboarding.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The start (README): the launcher that the manifest names, in the Application that Robolectric
 * creates from the manifest (its Hilt graph, the native settings), with the stand-in server running.
 * Each screen that a screen starts is opened in turn; the one reached is printed (its texts) and
 * drawn to target/start.png (robolectric.properties: native graphics, so that views draw).
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherHandsANewUserOnToTheSignIn() {
        TestHost.start()
        val launcher = RuntimeEnvironment.getApplication().packageManager
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().packageName)!!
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
        settle()
        val windows = windows(activity)
        val texts = windows.flatMap { shownTexts(it) }
        println("Screens: " + screens.joinToString(" -> "))
        println("Texts shown: " + texts.joinToString(" | "))
        File("target/start.png").outputStream().use { screenshot(windows).compress(Bitmap.CompressFormat.PNG, 100, it) }

        assertEquals(OnBoardingActivity::class.java, activity.javaClass)
        assertTrue(texts.toString(), texts.isNotEmpty())
    }

    /** Runs the main looper until the app's background work (server calls) has had time to answer. */
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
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

    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun screenshot(windows: List<View>): Bitmap {
        val root = windows.first()
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows.forEach { it.draw(canvas) }
        return bitmap
    }
}
