/*
 * When a picked contact gives no usable number, opens manual entry with an empty number and the
 * saved name, then shows a short error toast.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.widget.Toast
import java.util.concurrent.atomic.AtomicReference

internal suspend fun contactAccessError(
    myWynnFragment: MyWynnFragment,
    contactName: AtomicReference<String?>
) {
    val contact: String? = contactName.get()
    myWynnFragment.openManualContact(
        "",
        contact
    )
    Toast.makeText(
        myWynnFragment.requireContext(),
        "Oops! We were unable to access your contacts. Please try again",
        Toast.LENGTH_SHORT
    ).show()
}
