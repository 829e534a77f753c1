/*
 * Enables and shows the traffic-rules start button, coloured from the rule response, once a
 * progress callback reports 100, and logs that event.
 */
package app.talvelor.bike.ui.dialog

import android.graphics.Color
import android.view.View
import app.talvelor.bike.YuluConsumerApplication

class EnableAcceptButtonListener(private val fragment: TrafficRulesDialogFragment):
    (Int)->Unit{
        override fun invoke(it: Int) {
        // Only exactly 100 acts; every other value is ignored.
        if(it == 100) {
            // Does nothing when the fragment has no activity.
            fragment.activity?.runOnUiThread {
                fragment.binding?.tvStartClick?.isEnabled = true
                fragment.binding?.tvStartClick?.visibility = View.VISIBLE
                fragment.binding?.tvStartClick?.setTextColor(Color.parseColor(fragment.ruleResponse?.submitButtonEnabledTextColor))
                YuluConsumerApplication.getInstance().logEvent("RTL-TWD_ACCEPT_ENABLED")
            }
        }
    }
}
