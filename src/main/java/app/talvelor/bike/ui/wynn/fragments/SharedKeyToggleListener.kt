/*
 * Reacts to a shared key's switch by sending its new status through the view model's update call,
 * off the main thread.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.key_sharing.MyWynnShared
import app.talvelor.bike.models.key_sharing.UpdateKeyRequest
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SharedKeyToggleListener(private val fragment: MyWynnFragment) : (MyWynnShared, Boolean) -> Unit {
    override fun invoke(myWynnShared: MyWynnShared, isEnabled: Boolean) {
        // A switch turned on maps to "active", and off maps to "inactive".
        val statusStr = if (isEnabled) "active" else "inactive"
        val updateKeyModel = UpdateKeyRequest(
            myWynnShared.key_sharing_id,
            statusStr,
            LocalStorage.getInstance(fragment.requireContext()).activeReservation.reservationDetails?.reservationID
        )
        // Dispatchers.IO keeps the request off the main thread; the response collector switches
        // back to Main.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            fragment.sendUpdateKey(updateKeyModel)
        }
    }
}
