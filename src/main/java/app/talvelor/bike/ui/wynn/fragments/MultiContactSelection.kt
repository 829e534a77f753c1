/*
 * Handles a contact that had more than one raw number. Each number is sanitized and deduplicated.
 * If exactly one distinct number is left, access is granted straight away with the bike name and
 * the active reservation ID. Otherwise the numbers go to a bottom sheet where the user picks one.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.ui.wynn.popups.ContactSelectionBottomSheetFragment
import app.talvelor.bike.util.LocalStorage
import java.util.concurrent.atomic.AtomicReference

internal suspend fun multiContactSelection(
    phoneNumbers: List<String>,
    myWynnFragment: MyWynnFragment,
    contactName: AtomicReference<String?>
) {
    val validPhoneNumbers: MutableList<String> = ArrayList()
    for (phoneNumber in phoneNumbers) {
        // A null result drops the number, so a contact can end with zero valid numbers.
        val sanitizedNumber: String? =
            MyWynnFragment.sanitizePhoneNumber(phoneNumber)
        if (sanitizedNumber != null) {
            validPhoneNumbers.add(sanitizedNumber)
        }
    }
    // Duplicates are dropped so that one number stored twice counts as a single number
    val mobileNumbers = ArrayList(validPhoneNumbers.toSet().toList())
    // This passes only for exactly one distinct number. For example, two raw numbers that sanitize
    // to the same string collapse to one and skip the sheet.
    if (mobileNumbers.isNotEmpty()
        && mobileNumbers.size == 1
    ) {
        val contact: String? = contactName.get()
        val mobileNumber: String = mobileNumbers[0]
        val bikeIdentifier: String =
            myWynnFragment.myWynn?.bike_name ?: ""
        // This is null when no active reservation is stored, and it is passed on as null.
        val reservationId: String? = LocalStorage.getInstance(myWynnFragment.requireContext())
            .activeReservation?.reservationDetails?.reservationID
        myWynnFragment.grantAccessToUser(
            contact,
            mobileNumber,
            bikeIdentifier,
            myWynnFragment.myWynn,
            reservationId
        )
    } else {
        // Zero or several distinct numbers reach this branch, so the sheet can open with an empty
        // list.
        val contactSelectionBottomSheetFragment: ContactSelectionBottomSheetFragment.Companion =
            ContactSelectionBottomSheetFragment.Companion
        val contactSelectionListener =
            MyWynnFragmentSelectContactLauncherContactSelectionBottomSheetFragmentClosure1x1x1x1x1(
                myWynnFragment,
                contactName
            )
        // showNow adds the sheet at once, tagged with its class name, under the fragment's child
        // manager.
        contactSelectionBottomSheetFragment.newInstance(
            mobileNumbers,
            contactName.get(),
            contactSelectionListener
        )
            .showNow(
                myWynnFragment.childFragmentManager,
                ContactSelectionBottomSheetFragment::class.java.name
            )
    }
}
