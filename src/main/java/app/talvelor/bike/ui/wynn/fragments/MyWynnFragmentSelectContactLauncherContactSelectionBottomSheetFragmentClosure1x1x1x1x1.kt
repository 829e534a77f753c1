/*
 * Callback for a phone number picked in the contact bottom sheet; it shares the key under the
 * contact name held in the shared reference.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.util.LocalStorage
import java.util.concurrent.atomic.AtomicReference

internal class MyWynnFragmentSelectContactLauncherContactSelectionBottomSheetFragmentClosure1x1x1x1x1(
    private val fragment: MyWynnFragment,
    private val contactName: AtomicReference<String?>,
) : (String) -> Unit {
    override fun invoke(phoneNumber: String) {
        // The name is read only when the number arrives, so it is null if nothing was stored
        // first.
        fragment.grantAccessToUser(contactName.get(), phoneNumber, fragment.myWynn?.bike_name
            ?: "", fragment.myWynn,
            LocalStorage.getInstance(fragment.requireContext()).activeReservation?.reservationDetails?.reservationID)
    }
}
