package app.talvelor.bike.dialogs.countryCodeDialog

import android.app.Activity
import android.content.Context

/**
 * A count of density-independent pixels, written as `30.dp` where dpToPx takes it.
 */
val Int.dp: Int
    get() = this

/**
 * Screen measures for the country code sheet.
 */
object UtilsMain {

    /** Density-independent pixels to pixels. */
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).toInt()

    /** The height of the activity's display in pixels. */
    fun getDeviceHeight(activity: Activity): Int = activity.resources.displayMetrics.heightPixels
}
