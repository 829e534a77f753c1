package app.talvelor.bike.ui.ltr

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.talvelor.bike.Screens
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The rider's screens, one after the other as the app starts them: each started screen is opened,
 * its shown texts read and its views tapped.
 */
class LtrScreens {
    lateinit var activity: Activity
    val screens = mutableListOf<String>()

    /** Opens the screen of the intent. */
    fun open(intent: Intent): LtrScreens {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        activity = Robolectric.buildActivity(cls, intent).setup().get()
        screens += cls.simpleName
        settle()
        return this
    }

    /** The next screen the app started (from the screen or the Application), or null. */
    fun nextStarted(): Intent? {
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next == null || next.component != null) return next
        }
    }

    /** Opens each screen that was started, until none is. */
    fun follow(): LtrScreens {
        while (true) open(nextStarted() ?: return this)
    }

    fun settle(ms: Long = 800) = Screens.settle(ms)

    fun waitFor(what: String, done: () -> Boolean) = Screens.waitFor("$what; shown: ${texts()}", done)

    private fun windows(): List<View> = app.talvelor.bike.Screens.windows(activity)

    private fun shown(v: View, pick: (View) -> Boolean): List<View> = when {
        !v.isShown -> emptyList()
        pick(v) -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it), pick) }
        else -> emptyList()
    }

    fun texts(): List<String> =
        windows().flatMap { w -> shown(w) { it is TextView && it.text.isNotBlank() && it !is ViewGroup } }.map { (it as TextView).text.toString() }

    fun view(idName: String): View {
        val app = RuntimeEnvironment.getApplication()
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        return windows().reversed().flatMap { w -> shown(w) { it.id == id } }.firstOrNull()
            ?: throw AssertionError("no shown view $idName; shown: ${texts()}")
    }

    /** A finger on the shown text (its first clickable parent), a moment after the screen showed it. */
    fun clickText(text: String): LtrScreens {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500))
        val v: View = windows().reversed().flatMap { w -> shown(w) { it is TextView && it.text.toString() == text } }.firstOrNull()
            ?: throw AssertionError("no shown text '$text'; shown: ${texts()}")
        Screens.tap(v)
        return this
    }
}
