/*
 * Click handler that finishes the activity hosting the charger home fragment, whatever view was
 * clicked.
 */
package app.talvelor.bike.ui.wynn_charger.fragments

import android.view.View

class ChargerCloseClickListener(private val fragment: ChargerHomeFragment):
    Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.requireActivity().finish()
    }
}
