package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.fragments.handlers.e
import com.payu.ui.view.fragments.handlers.f

/**
 * Observer shared by several call sites; [mode] selects which handler runs
 * and how [primary] and [secondary] are interpreted.
 */
class ObserverDispatcher(
    val mode: Int,
    val primary: Any,
    val secondary: Any
) :
    Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (mode) {
            // Mode 0 makes the observer fire once per event: compareAndSet clears pending
            // atomically, so repeated or concurrent changes forward the value only once until
            // pending is set again.
            0 -> {
                // forward only while an event is pending
                primary as SingleLiveEvent<*>
                secondary as Observer<Any?>
                if (primary.pending.compareAndSet(true, false)) {
                    secondary.onChanged(data)
                }
            }

            // Mode 1 expects primary to be the e handler and secondary a Context; a wrong type
            // throws ClassCastException.
            1 -> {
                // stroke colour follows the focus of the handler's view
                primary as e
                secondary as Context
                data as Int?

                if (primary.b?.hasFocus() == true) {
                    ViewUtils.updateStrokeColor(
                        secondary,
                        primary.c,
                        SdkUiInitializer.getApiLayer()?.config?.primaryColor,
                        R.color.one_payu_colorPrimary
                    )
                } else {
                    // When not focused, data must be a non-null colour; null throws here.
                    ViewUtils.updateStrokeColor(secondary, primary.c, data!!)
                }
            }

            else -> {
                // highlight the handler's layout and texts when focused
                primary as Context
                secondary as f
                data as Boolean

                if (data) {
                    ViewUtils.updateStrokeColor(
                        primary,
                        secondary.e,
                        SdkUiInitializer.getApiLayer()?.config?.primaryColor,
                        R.color.one_payu_colorPrimary
                    )
                    secondary.f?.setTextColor(
                        ContextCompat.getColor(
                            primary,
                            R.color.payu_color_0d1b2e
                        )
                    )
                    secondary.b?.setTextColor(
                        ContextCompat.getColor(
                            primary,
                            R.color.payu_color_0d1b2e
                        )
                    )
                    // Focus is moved to the handler's c view only on the focused path; losing
                    // focus just resets the stroke.
                    secondary.c?.requestFocus()
                } else {
                    ViewUtils.updateStrokeColor(primary, secondary.e)
                }
            }
        }
    }
}
