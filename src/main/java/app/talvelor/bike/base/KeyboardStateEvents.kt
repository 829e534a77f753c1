package app.talvelor.bike.base

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.FragmentActivity

import kotlin.math.ceil

// Helpers to observe, query and hide the soft keyboard

/**
 * Must be called once the content view exists; the observer only listens between ON_RESUME and
 * ON_PAUSE.
 */
fun attachKeyboardObserver(activity: FragmentActivity) {
    // Get reference to the main content view group
    val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
    // Attach lifecycle observer to manage keyboard events
    activity.lifecycle.addObserver(ViewGroupHolder(contentView))
}

fun hideKeyboard(activity: FragmentActivity) {
    // Hide the keyboard from the activity
    val contentView: ViewGroup = activity.findViewById<ViewGroup>(android.R.id.content)!!
    val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flag 0 hides the keyboard whether it was shown implicitly or explicitly.
    inputMethodManager.hideSoftInputFromWindow(contentView.windowToken, 0)
}

fun isKeyboardOpen(activity: FragmentActivity): Boolean {
    // Get reference to the main content view group
    val contentView: ViewGroup = activity.findViewById<ViewGroup>(android.R.id.content)!!
    return isKeyboardVisible(contentView)
}

/**
 * Same test as isKeyboardOpen, but it works on any view group. A 100dp threshold keeps system
 * bars from counting as an open keyboard. Example: at density 2.75 the keyboard must cover more
 * than 275px.
 */
fun isKeyboardVisible(viewGroup: ViewGroup): Boolean {
    val outRect = Rect()
    viewGroup.getWindowVisibleDisplayFrame(outRect)
    val heightDiff = (viewGroup.rootView.height - outRect.bottom).toFloat()
    val density = Resources.getSystem().displayMetrics.density
    val threshold = ceil(100.0f * density)
    return heightDiff > threshold
}
