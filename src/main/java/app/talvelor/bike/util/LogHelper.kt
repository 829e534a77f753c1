package app.talvelor.bike.util

import android.util.Log

/**
 * Error logging of the app's helpers, to the platform log.
 */
object LogHelper {
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
