package app.talvelor.bike.customView

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Touch listener for buttons that shrink a little while pressed: the view scales down on press
 * and back on release or cancel; a release inside the view counts as a click and calls [onClick].
 */
abstract class AnimateButtonOnTouchListener : View.OnTouchListener {

    abstract fun onClick()

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                view.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(DURATION_MS).start()
            }
            MotionEvent.ACTION_UP -> {
                view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION_MS).start()
                val inside = event.x >= 0 && event.y >= 0 && event.x <= view.width && event.y <= view.height
                if (inside) {
                    onClick()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION_MS).start()
            }
        }
        return true
    }

    private companion object {
        const val PRESSED_SCALE = 0.95f
        const val DURATION_MS = 100L
    }
}
