/*
 * Wraps one current Activity for screen tests and reads and drives it through both classic views
 * and Compose semantics. follow replaces the wrapped activity with the one it started, so later
 * calls act on the new screen. Shown content comes from every window of the activity, keeping only
 * views whose isShown is true; Compose text comes from walking the unmerged semantics tree of each
 * shown RootForTest view. Each action ends with settle so work posted to the main looper runs
 * before the next read.
 */
package app.talvelor.bike.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The social part's screens as a rider uses them: what is shown (views and Compose), taps and typing. */
class SocialScreens(var activity: Activity) {

    /**
     * Bounded by wall-clock time: each round advances the main looper 100 ms and sleeps 20 ms, so
     * the default 600 ms gives up to about 30 rounds, roughly 3 s of looper time.
     */
    fun settle(ms: Long = 600) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    fun waitFor(what: String, done: () -> Boolean) = app.talvelor.bike.Screens.waitFor(what, done)

    /** Opens the screen that the current one started. */
    fun follow(): SocialScreens {
        // nextStartedActivity consumes the intent; null means nothing was started, and the error
        // lists the texts shown.
        val next = shadowOf(activity).nextStartedActivity ?: throw AssertionError("no screen started; shown: ${texts()}")
        @Suppress("UNCHECKED_CAST")
        activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        settle()
        return this
    }

    private fun windows(): List<View> = app.talvelor.bike.Screens.windows(activity)

    private fun shownViews(): List<View> {
        // A hidden view ends the recursion, so none of its children are visited.
        fun f(v: View): List<View> = if (!v.isShown) emptyList()
        else listOf(v) + (if (v is ViewGroup) (0 until v.childCount).flatMap { f(v.getChildAt(it)) } else emptyList())
        // The windows are walked in the reverse of Screens.windows' order; view() takes the first
        // match in this order.
        return windows().reversed().flatMap { f(it) }
    }

    private fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach { walk(it) } }
        // Only shown views that are Compose roots (RootForTest) contribute semantics nodes.
        shownViews().filterIsInstance<RootForTest>().forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    /**
     * A node's Text parts are joined and its EditableText appended, e.g. label "Name" with value
     * "Ann" gives "NameAnn".
     */
    private fun text(n: SemanticsNode) = (n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } ?: "") +
        (n.config.getOrNull(SemanticsProperties.EditableText)?.text ?: "")

    /** The texts shown: views' and Compose's. */
    fun texts(): List<String> =
        shownViews().filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() } +
            nodes().map { text(it) }.filter { it.isNotBlank() }

    fun view(idName: String): View {
        // getIdentifier returns 0 for an unknown name, which matches no shown view, so the
        // AssertionError below is thrown.
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        return shownViews().firstOrNull { it.id == id } ?: throw AssertionError("no shown view $idName; shown: ${texts()}")
    }

    fun click(idName: String): SocialScreens { app.talvelor.bike.Screens.tap(view(idName)); settle(); return this }

    /**
     * setText is applied directly, without key events; a view that is not an EditText throws
     * ClassCastException.
     */
    fun type(idName: String, text: String): SocialScreens { (view(idName) as EditText).setText(text); settle(200); return this }

    /** A finger on the text (a view's or a Compose node's), or its nearest clickable parent. */
    fun clickText(text: String): SocialScreens {
        app.talvelor.bike.Screens.tap(activity, text)
        settle()
        return this
    }

    /** Types into the index-th Compose text field. */
    fun typeField(index: Int, value: String): SocialScreens {
        // index counts only nodes offering SetText, in tree-walk order; an index past the last one
        // throws IndexOutOfBoundsException.
        nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle(300)
        return this
    }
}
