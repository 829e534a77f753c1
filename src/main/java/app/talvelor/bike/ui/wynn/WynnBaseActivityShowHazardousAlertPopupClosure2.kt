/*
 * Handles the hazardous reset action by only showing a toast; it sends nothing to the bike.
 */
package app.talvelor.bike.ui.wynn

import com.moengage.core.internal.utils.CoreUtils

/**
 * Action: Hazardous Reset
 */
internal class WynnBaseActivityShowHazardousAlertPopupClosure2(
    private val activity: WynnBaseActivity,
) : () -> Unit {

    override fun invoke() {
        CoreUtils.showToast(
            this.activity,
            "Initiate Terminal Reset Here",
        )
    }
}
