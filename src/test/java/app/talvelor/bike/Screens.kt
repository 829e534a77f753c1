package app.talvelor.bike

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity
import app.talvelor.bike.ui.onboarding.AccountTestSupport
import app.talvelor.bike.util.LocalStorage
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.server.StandInServer
import java.io.File
import java.time.Duration

/**
 * Drives the app as a rider does, from the launcher: each screen that a screen starts is opened in
 * turn (as the device would), texts are read as shown (views and Compose nodes, dialogs included)
 * and taps land where the rider's finger would.
 */
object Screens {
    /** The screens opened since the launcher, by class name. */
    val opened = mutableListOf<String>()

    /** The screens created since the launcher, by class name (a single-task screen is one of a kind). */
    private val running = mutableMapOf<String, ActivityController<out Activity>>()

    /** Opens the launcher that the manifest names and follows the screens it starts; the one reached. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        opened.clear()
        running.clear()
        return open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** The rider taps [link] (in a message, a browser): the activity whose filter takes it opens. */
    fun link(link: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        val target = app.packageManager.resolveActivity(view, 0)!!.activityInfo
        return open(view.setClassName(app.packageName, target.name))
    }

    /** A returning rider (signed in earlier) opens the app and reaches the home with its tabs shown. */
    fun home(server: StandInServer): MapWithJourneyActivity {
        AccountTestSupport.signedInRider(server, LocalStorage.getInstance(RuntimeEnvironment.getApplication()))
        val home = launch() as MapWithJourneyActivity
        waitFor("the home's tabs") { texts(home).contains("Home") }
        return home
    }

    /** Opens each screen of this app that [from] (and then the next) starts, after it settled; the last one. */
    fun follow(from: Activity): Activity {
        var activity = from
        while (true) {
            settle()
            val next = shadowOf(activity).nextStartedActivity ?: return activity
            if (next.component == null) continue // another app's screen (settings, a browser): not this app's
            activity = open(next, follow = false)
        }
    }

    /**
     * Starts the screen that [intent] names as the device does: a single-task screen that runs
     * already gets the intent as a new one; any other is created. Then follows what it starts.
     */
    private fun open(intent: Intent, follow: Boolean = true): Activity {
        val app = RuntimeEnvironment.getApplication()
        val name = intent.component!!.className
        val alive = running[name]?.takeIf { !it.get().isFinishing && !it.get().isDestroyed }
        val screen = if (alive != null && app.packageManager.getActivityInfo(intent.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            alive.newIntent(intent).get()
        } else {
            @Suppress("UNCHECKED_CAST")
            val controller = Robolectric.buildActivity(Class.forName(name) as Class<out Activity>, intent).setup()
            running[name] = controller
            controller.get()
        }
        opened += screen.javaClass.simpleName
        return if (follow) follow(screen) else screen
    }

    /** Runs the main looper for [ms] of the device's clock, while the app's server calls answer. */
    fun settle(ms: Long = 2000) {
        TestHost.announceNetwork()
        repeat((ms / 50).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(25)
        }
    }

    /** Lets the device's time pass until [done], at most ten seconds of the test's; fails naming [what]. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("never came: $what")
            settle(100)
        }
    }

    /** The activity's window and those of the dialogs (bottom sheets) that its fragments show. */
    fun windows(activity: Activity): List<View> {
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

    /** The texts shown: of text views, and of Compose's text nodes. */
    fun texts(activity: Activity): List<String> = windows(activity).flatMap { shown(it) }.map { it.first }

    /**
     * Taps what shows [text]: the view or the Compose node, or the nearest clickable one around it,
     * as a finger on the text would; fails when nothing shows it.
     */
    fun tap(activity: Activity, text: String) {
        val target = windows(activity).flatMap { shown(it) }.firstOrNull { it.first == text }?.second
            ?: fail("nothing shows \"$text\" among ${texts(activity)}")
        when (target) {
            is View -> {
                var view: View = target
                while (!view.isClickable && view.parent is View) view = view.parent as View
                view.performClick()
            }
            is SemanticsNode -> {
                var node: SemanticsNode? = target
                while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
                node?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: fail("\"$text\" can't be tapped")
            }
        }
        settle(500)
    }

    /** Types [value] into the Compose text field that shows [label] (its label or placeholder), as the rider's keyboard would. */
    fun type(activity: Activity, label: String, value: String) {
        var node: SemanticsNode = windows(activity).flatMap { shown(it) }.firstOrNull { it.first == label }?.second as? SemanticsNode
            ?: throw AssertionError("no field shows \"$label\" among ${texts(activity)}")
        while (node.config.getOrNull(SemanticsActions.SetText) == null) node = node.parent ?: throw AssertionError("\"$label\" is no text field")
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle(500)
    }

    /** Draws the activity's windows into target/[name] (robolectric.properties: native graphics). */
    fun screenshot(activity: Activity, name: String) {
        val windows = windows(activity)
        val root = windows.first()
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows.forEach { it.draw(canvas) }
        File("target/$name").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Each shown text with what shows it (a text view or a Compose node). */
    private fun shown(view: View): List<Pair<String, Any>> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> composed(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString() to view)
        else -> emptyList()
    }

    private fun composed(node: SemanticsNode): List<Pair<String, Any>> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text to node } +
            node.children.flatMap { composed(it) }
}
