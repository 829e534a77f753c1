/*
 * Grants access for a contact with exactly one raw number. It passes that number unsanitized, plus
 * the bike name, myWynn and the active reservation ID, to grantAccessToUser.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.util.LocalStorage
import java.util.concurrent.atomic.AtomicReference

internal suspend fun singleContactSelection(
    myWynnFragment: MyWynnFragment,
    contactName: AtomicReference<String?>,
    phoneNumbers: List<String>
) {
    val contact: String? = contactName.get()
    // This throws on an empty list, so callers must pass at least one number.
    val mobileNumber: String = phoneNumbers.get(0)
    val bikeIdentifier: String =
        myWynnFragment.myWynn!!.bike_name ?: ""
    val reservationId: String? = LocalStorage.getInstance(myWynnFragment.requireContext())
        .activeReservation?.reservationDetails?.reservationID
    myWynnFragment.grantAccessToUser(
        contact,
        mobileNumber,
        bikeIdentifier,
        myWynnFragment.myWynn,
        reservationId
    )
}
