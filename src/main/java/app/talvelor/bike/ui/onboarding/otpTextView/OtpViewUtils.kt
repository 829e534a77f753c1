package app.talvelor.bike.ui.onboarding.otpTextView

import android.content.Context
import android.util.TypedValue

/**
 * Size helpers of the OTP view.
 */
object OtpViewUtils {
    /** The margin (in pixels) given in dp; 0 gives 0. */
    @JvmStatic
    fun getDefaultMargin(dp: Int, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
}
