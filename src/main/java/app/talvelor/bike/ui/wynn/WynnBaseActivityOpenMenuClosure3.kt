/*
 * Opens WynnBaaSPurchaseActivity on plan selection for the current reservation and passes both its
 * reservation id and the whole reservation details as a parcelable. Either may be null when no
 * reservation is loaded. It launches through networkSettingsLauncher, so the activity receives the
 * result.
 */
package app.talvelor.bike.ui.wynn

import android.content.Intent
import android.os.Bundle
import app.talvelor.bike.appConstants.FragmentConstants

internal class WynnBaseActivityOpenMenuClosure3(private val activity: WynnBaseActivity) : () -> Unit {
    override fun invoke() {
        val bundle = Bundle()
        bundle.putString(
            "reservation_id",
            activity.reservationDetails?.reservationDetails?.reservationID
        )
        bundle.putParcelable(
            "WYNN_RESERVATION_DETAILS",
            activity.reservationDetails
        )
        Intent(activity, WynnBaaSPurchaseActivity::class.java).apply {
            this.putExtra(
                "OPEN_FRAG",
                FragmentConstants.wynnPlanSelectionFragmentName
            )
            putExtras(bundle)
            activity.networkSettingsLauncher.launch(this)
        }
    }
}
