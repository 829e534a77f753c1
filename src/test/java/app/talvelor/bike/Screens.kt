package app.talvelor.bike

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.os.IBinder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.toSize
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity
import app.talvelor.bike.ui.onboarding.AccountTestSupport
import app.talvelor.bike.util.LocalStorage
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowUiAutomation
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
            closeFinished()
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
        val alive = running[name]?.takeIf { !it.get().isFinishing && !it.get().isDestroyed && it.get().application === app }
        val screen = if (alive != null && app.packageManager.getActivityInfo(intent.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            // the screens above a single-task one in its task go as it comes to the front
            val bases = windows().filter { it.second.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION }.map { it.second.token }
            val at = bases.indexOf(alive.get().window.attributes.token)
            if (at >= 0) bases.drop(at + 1).mapNotNull { screenOf(it) }.forEach { it.finish() }
            closeFinished()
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

    /** The device takes down each screen that finished (paused, stopped, destroyed): its windows take no touch. */
    private fun closeFinished() {
        for (screen in screens()) {
            if (!screen.isFinishing || screen.isDestroyed) continue
            val token = screen.window.attributes.token
            val controller = running.values.firstOrNull { it.get() === screen }
            if (controller != null) {
                val state = (screen as? LifecycleOwner)?.lifecycle?.currentState ?: Lifecycle.State.RESUMED
                if (state.isAtLeast(Lifecycle.State.RESUMED)) controller.pause()
                if (state.isAtLeast(Lifecycle.State.STARTED)) controller.stop()
                controller.destroy()
                running.values.remove(controller)
            }
            // its windows go (and a dialog that it left open), as ActivityThread closes them
            Class.forName("android.view.WindowManagerGlobal").run {
                getMethod("closeAll", IBinder::class.java, String::class.java, String::class.java)
                    .invoke(getMethod("getInstance").invoke(null), token, screen.javaClass.name, "Activity")
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Runs the main looper for [ms] of the device's clock, while the app's server calls answer. */
    fun settle(ms: Long = 2000) {
        TestHost.announceNetwork()
        repeat((ms / 50).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(25)
        }
    }

    /**
     * Lets the device's time pass until [done]; fails naming [what] once both thirty seconds of the device's time
     * and thirty of the test's have passed, so that a slow or busy machine doesn't fail a step that comes.
     */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        var deviceMs = 0
        while (!done()) {
            if (deviceMs >= 30_000 && System.currentTimeMillis() > end) fail("never came: $what")
            settle(100)
            deviceMs += 100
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
     * Taps what shows [text] as a finger on the text would (the view, or the Compose node):
     * see [tap] of a view; fails when nothing shows it.
     */
    fun tap(activity: Activity, text: String) {
        val target = windows(activity).flatMap { shown(it) }.firstOrNull { it.first == text }?.second
            ?: fail("nothing shows \"$text\" among ${texts(activity)}")
        when (target) {
            is View -> tap(target)
            is Composed -> tap(target, text)
        }
    }

    /** A finger drags [list] up by half its height. */
    fun swipeUp(list: View) {
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        val x = at[0] + list.width / 2f
        val y = at[1] + list.height * 0.75f
        val t = SystemClock.uptimeMillis()
        fun touch(i: Int, action: Int) = list.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x, y - i * list.height / 20f, 0))
        touch(0, MotionEvent.ACTION_DOWN)
        for (i in 1..10) touch(i, MotionEvent.ACTION_MOVE)
        touch(10, MotionEvent.ACTION_UP)
    }

    /**
     * A finger on [view]: it is scrolled into view as a rider scrolls, then touched (down, up) at the
     * centre of its visible part, the touch going to the topmost touchable window as Android routes it
     * (a modal dialog takes every touch). Fails, naming what the touch reached, where [view] is 0 px or
     * off its window with nothing to scroll it, or where the touch reaches another view than [view] or
     * the clickable one around it.
     */
    fun tap(view: View) {
        var clickable: View = view
        while (!clickable.isClickable && clickable.parent is View) clickable = clickable.parent as View
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        settle(100)
        val visible = Rect()
        if (!view.isShown || view.width == 0 || view.height == 0 || !view.getGlobalVisibleRect(visible)) {
            fail("a finger can't reach ${describe(view)}: ${view.width}x${view.height} px, not on its window")
        }
        val at = IntArray(2).also { view.rootView.getLocationOnScreen(it) }
        val reached = touch(visible.exactCenterX() + at[0], visible.exactCenterY() + at[1])
        // the touch is taken by the view, or by a view between it and the clickable one around it
        var onPath: View? = view
        while (onPath != null && onPath !== reached) onPath = if (onPath === clickable) null else onPath.parent as? View
        if (onPath == null) fail("a finger on ${describe(view)} reached ${reached?.let { describe(it) } ?: nothing()}")
        settle(500)
    }

    /**
     * A finger on a Compose node that the test found itself (an icon by its description, the second of two
     * "Add"): as [tap] of a text.
     */
    fun tap(activity: Activity, node: SemanticsNode) {
        fun hosts(view: View): List<View> = when {
            !view.isShown -> emptyList()
            view is ViewRootForTest -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { hosts(view.getChildAt(it)) }
            else -> emptyList()
        }
        val host = windows(activity).flatMap { hosts(it) }.firstOrNull { byId((it as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode, node.id) != null }
            ?: throw AssertionError("no window of ${activity.javaClass.simpleName} shows the node $node")
        tap(Composed(host, node), node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString() ?: "node ${node.id}")
    }

    private fun byId(node: SemanticsNode, id: Int): SemanticsNode? = if (node.id == id) node else node.children.firstNotNullOfOrNull { byId(it, id) }

    /** A finger on the Compose node that shows [text], scrolled into view first where a list scrolls. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun tap(target: Composed, text: String) {
        var (host, node) = target
        val window = Rect().also { host.getGlobalVisibleRect(it) }
        val origin = IntArray(2).also { host.getLocationOnScreen(it) }
        fun onScreen(n: SemanticsNode) = unclipped(n).translate(origin[0].toFloat(), origin[1].toFloat())
        var bounds = onScreen(node)
        if (bounds.top < window.top || bounds.bottom > window.bottom) {
            // the rider scrolls the list just enough to bring it in
            val by = if (bounds.top < window.top) bounds.top - window.top else minOf(bounds.bottom - window.bottom, bounds.top - window.top)
            var scroller: SemanticsNode? = node
            while (scroller != null && scroller.config.getOrNull(SemanticsActions.ScrollBy) == null) scroller = scroller.parent
            scroller?.config?.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, by)
            settle(500)
            (host as ViewRootForTest).measureAndLayoutForTest()
            node = byId(host.semanticsOwner.unmergedRootSemanticsNode, node.id) ?: node
            bounds = onScreen(node)
        }
        val visible = androidx.compose.ui.geometry.Rect(window.left.toFloat(), window.top.toFloat(), window.right.toFloat(), window.bottom.toFloat())
            .intersect(bounds)
        if (bounds.width <= 0f || bounds.height <= 0f || visible.width <= 0f || visible.height <= 0f) {
            fail("a finger can't reach \"$text\": $bounds, not on its window $window")
        }
        val reached = touch(visible.center.x, visible.center.y)
        var inHost: View? = reached
        while (inHost != null && inHost !== host) inHost = inHost.parent as? View
        if (inHost == null) fail("a finger on \"$text\" reached ${reached?.let { describe(it) } ?: nothing()}")
        settle(500)
    }

    /**
     * A touch (down, up) at ([x], [y]) on the screen, as the device routes it: the view that took the
     * down, or null with the window that got it and took it nowhere ([untaken]). Not [lift]ed, the
     * touch is cancelled instead (a finger that slides off): nothing is clicked.
     */
    private fun touch(x: Float, y: Float, lift: Boolean = true): View? {
        closeFinished()
        val down = SystemClock.uptimeMillis()
        val event = { action: Int -> MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).apply { source = InputDevice.SOURCE_TOUCHSCREEN } }
        // the windows of a screen that another covers are hidden on a device (it is stopped): they take no touch
        val windows = windows()
        val top = windows.lastOrNull { (_, p) -> p.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION && screenOf(p.token)?.isFinishing == false }?.second?.token
        val hidden = windows.indices.filter { owner(it, windows).let { o -> o != null && o !== top } }.map { windows[it].second }
            .filter { it.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0 }
        hidden.forEach { it.flags = it.flags or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE }
        // a window's root hears the touch itself only where none of its views took it
        val roots = windows.map { it.first }
        untaken = null
        roots.forEachIndexed { at, root ->
            root.setOnTouchListener { _, e ->
                if (e.actionMasked == MotionEvent.ACTION_DOWN) {
                    val kind = if (windows[at].second.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) "the window of" else "a window over"
                    untaken = " ($kind ${screenOf(owner(at, windows))?.javaClass?.simpleName}, showing ${shown(root).take(4).map { it.first }})"
                }
                false
            }
        }
        ShadowUiAutomation.injectInputEvent(event(MotionEvent.ACTION_DOWN))
        // the view that took the down: the end of the touch targets' chain in the window that got it
        var reached: View? = null
        for (root in roots) {
            var v: View = root
            while (v is ViewGroup) v = touchTarget(v) ?: break
            if (v !== root) reached = v
        }
        ShadowUiAutomation.injectInputEvent(event(if (lift) MotionEvent.ACTION_UP else MotionEvent.ACTION_CANCEL))
        roots.forEach { it.setOnTouchListener(null) }
        hidden.forEach { it.flags = it.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE.inv() }
        return reached
    }

    /** The window that got the last touch and took it nowhere. */
    private var untaken: String? = null

    private fun nothing() = "nothing that takes it" + (untaken ?: "")

    private fun touchTarget(group: ViewGroup): View? {
        val first = ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }.get(group) ?: return null
        return first.javaClass.getDeclaredField("child").apply { isAccessible = true }.get(first) as View?
    }

    /** Every window on the screen (activities, dialogs, popups): its root view and its layout, in the order added. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<Pair<View, WindowManager.LayoutParams>> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        fun field(name: String) = global.getDeclaredField(name).apply { isAccessible = true }.get(instance) as List<Any>
        return (field("mViews") as List<View>).zip(field("mParams") as List<WindowManager.LayoutParams>)
    }

    /** The token of the screen that window [i] belongs to: an activity's and its dialogs' own, a popup's that of its window's screen. */
    private fun owner(i: Int, windows: List<Pair<View, WindowManager.LayoutParams>>): IBinder? {
        val params = windows[i].second
        return when {
            params.type < WindowManager.LayoutParams.FIRST_SUB_WINDOW -> params.token
            params.type <= WindowManager.LayoutParams.LAST_SUB_WINDOW ->
                windows.indexOfFirst { it.first.windowToken === params.token }.takeIf { it >= 0 }?.let { owner(it, windows) }
            else -> null
        }
    }

    /** The screens alive (created, not destroyed). */
    private fun screens(): List<Activity> {
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        return listOf(Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.STOPPED, Stage.CREATED, Stage.RESTARTED).flatMap { monitor.getActivitiesInStage(it) }
    }

    private fun screenOf(token: IBinder?): Activity? = screens().firstOrNull { it.window.attributes.token === token }

    private fun describe(view: View): String {
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"$it\"" } ?: ""
        return "${view.javaClass.simpleName}${id?.let { " $it" } ?: ""}$text"
    }

    /**
     * The controls shown on [activity]'s windows (views with a click listener) that a rider's finger can't
     * reach, each with its size and place: 0 px, off the screen with nothing to scroll it into view, or
     * where a finger on it (put down, then slid off: nothing is clicked) reaches another view. A control that
     * a dialog or another page covers whole is not on the screen shown.
     */
    fun unreachable(activity: Activity): List<String> {
        val controls = mutableListOf<View>()
        fun collect(view: View) {
            if (!view.isShown) return
            if (view.hasOnClickListeners()) controls += view
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        windows(activity).forEach { collect(it) }
        val pages = mutableSetOf<View>()
        fun pagesOf(fm: FragmentManager): Unit = fm.fragments.forEach { f -> f.view?.let { pages += it }; if (f.isAdded) pagesOf(f.childFragmentManager) }
        if (activity is FragmentActivity) pagesOf(activity.supportFragmentManager)
        return controls.mapNotNull { view ->
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            val place = "${describe(view)} ${view.width}x${view.height} px at (${at[0]}, ${at[1]})"
            if (view.width == 0 || view.height == 0) return@mapNotNull "$place: 0 px"
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            settle(100)
            val visible = Rect()
            if (!view.isShown) return@mapNotNull null // a list that scrolled took it away
            if (!view.getGlobalVisibleRect(visible)) return@mapNotNull "$place: off the screen"
            val root = IntArray(2).also { view.rootView.getLocationOnScreen(it) }
            val reached = touch(visible.exactCenterX() + root[0], visible.exactCenterY() + root[1], lift = false)
            // the touch is taken by the control or a control inside it; or by a window, or a page (a fragment's view)
            // beside the control's own, laid over the control's screen or page: that one is shown, not this
            fun within(outer: View?, inner: View?): Boolean = inner != null && (inner === outer || within(outer, inner.parent as? View))
            val page = { v: View -> generateSequence(v) { it.parent as? View }.firstOrNull { it in pages } }
            when {
                within(view, reached) || reached != null && reached.rootView !== view.rootView -> null
                reached != null && page(reached) != null && !within(page(reached), view) && !within(page(view), reached) -> null
                else -> "$place: a finger reaches ${reached?.let { describe(it) } ?: nothing()}"
            }
        }
    }

    /** Types [value] into the Compose text field that shows [label] (its label or placeholder), as the rider's keyboard would. */
    fun type(activity: Activity, label: String, value: String) {
        var node: SemanticsNode = (windows(activity).flatMap { shown(it) }.firstOrNull { it.first == label }?.second as? Composed)?.node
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

    /** A Compose node with the view that hosts it. */
    private data class Composed(val host: View, val node: SemanticsNode)

    /**
     * Each text that a rider sees with what shows it (a text view or a Compose node): left out is what
     * is 0 px, or outside its window with nothing to scroll to it.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun shown(view: View): List<Pair<String, Any>> = when {
        !view.isShown -> emptyList()
        // Compose lays out its latest change first, as each frame on a device does
        view is ViewRootForTest -> { view.measureAndLayoutForTest(); composed(view as View, view.semanticsOwner.unmergedRootSemanticsNode) }
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() && seen(view) -> listOf(view.text.toString() to view)
        else -> emptyList()
    }

    private fun seen(view: View): Boolean {
        if (view.width == 0 || view.height == 0) return false
        if (view.getGlobalVisibleRect(Rect())) return true
        var parent = view.parent as? View
        while (parent != null) {
            if (parent.canScrollVertically(1) || parent.canScrollVertically(-1) || parent.canScrollHorizontally(1) || parent.canScrollHorizontally(-1)) return true
            parent = parent.parent as? View
        }
        return false
    }

    private fun composed(host: View, node: SemanticsNode): List<Pair<String, Any>> {
        val here = if (seen(host, node)) node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text to Composed(host, node) } else emptyList()
        return here + node.children.flatMap { composed(host, it) }
    }

    /** Where [node] lies in its root, also where its parent clips it (off the part of a list that shows). */
    private fun unclipped(node: SemanticsNode) = androidx.compose.ui.geometry.Rect(node.positionInRoot, node.size.toSize())

    private fun seen(host: View, node: SemanticsNode): Boolean {
        val bounds = unclipped(node)
        if (bounds.width <= 0f || bounds.height <= 0f) return false
        if (bounds.overlaps(androidx.compose.ui.geometry.Rect(0f, 0f, host.width.toFloat(), host.height.toFloat()))) return true
        var parent = node.parent
        while (parent != null && parent.config.getOrNull(SemanticsActions.ScrollBy) == null) parent = parent.parent
        return parent != null
    }
}
