/*
 * Runs as a coroutine block that collects the charger list for the active reservation from the
 * view model and handles each emission on the main thread. A null or empty list shows a toast and
 * finishes the host activity. Otherwise it picks one charger, saves it through localStorage, shows
 * its ID and shows the switch-charger view only when there are several to choose from. Every
 * branch then refreshes the connection state from WynnYuluConnectCharger.connected.
 */
package app.talvelor.bike.ui.wynn_charger.fragments

import app.talvelor.bike.ui.wynn_charger.fragments.ChargerHomeFragment.Companion.showTutorial
import app.talvelor.bike.ui.wynn_charger.fragments.ChargerHomeFragment.Companion.updateConnectionState
import android.view.View
import android.widget.Toast
import app.talvelor.bike.ui.wynn_charger.bluetooth_service.WynnYuluConnectCharger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the user's chargers for the active reservation and selects one,
 * preferring the previously saved charger when several are available.
 */
class ChargerHomeFragmentGetUserChargesClosure(private val fragment: ChargerHomeFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            // Either link in the chain can be null, so reservationId may be null and is passed to
            // getUserChargers as it is.
            val reservationId = localStorage.activeReservation?.reservationDetails?.reservationID
            // The block runs once per emission, so each new list repeats the selection below and
            // may overwrite the saved charger.
            viewModel.getUserChargers(reservationId).collect {
                // Progress is cleared before the result is checked, so it is cleared for a null
                // result too.
                withContext(Dispatchers.Main) { setProgress(0) }
                withContext(Dispatchers.Main) {
                    // Assigned before any check, so userChargers can end up holding null or an
                    // empty list.
                    userChargers = it
                    // finish() does not return from this block, so the code still reaches the
                    // connection-state update below.
                    if (it == null) {
                        Toast.makeText(
                            requireContext(),
                            "Charger details not found: Status 398",
                            Toast.LENGTH_SHORT
                        ).show()
                        requireActivity().finish()
                    } else {
                        if (it.chargers.isEmpty()) {
                            // The switch option is hidden before the activity finishes, because
                            // there is no charger to switch to.
                            binding?.tvSwitchCharger?.visibility = View.GONE
                            Toast.makeText(
                                requireContext(),
                                "Charger details not found: Status 383",
                                Toast.LENGTH_SHORT
                            ).show()
                            requireActivity().finish()
                        } else {
                            // With a single charger there is nothing to choose, so it is saved
                            // directly and the switch option is hidden.
                            if (it.chargers.size == 1) {
                                localStorage.saveSelectedCharger(it.chargers[0])
                                binding?.tvSwitchCharger?.visibility = View.GONE
                                binding?.tvChargerId?.text = it.chargers[0].chargerID
                                showTutorial()
                            } else {
                                // This is the charger saved by an earlier run or an earlier
                                // emission of this flow.
                                val savedCharger = localStorage.getSelectedCharger()
                                if (savedCharger == null) {
                                    localStorage.saveSelectedCharger(it.chargers[0])
                                    binding?.tvSwitchCharger?.visibility = View.VISIBLE
                                    binding?.tvChargerId?.text = it.chargers[0].chargerID
                                    showTutorial()
                                } else {
                                    val charger =
                                        it.chargers.firstOrNull { it.chargerID == savedCharger.chargerID }
                                    if (charger != null) {
                                        localStorage.saveSelectedCharger(charger)
                                        binding?.tvSwitchCharger?.visibility = View.VISIBLE
                                        binding?.tvChargerId?.text = charger.chargerID
                                        showTutorial()
                                    } else {
                                        // The saved charger is no longer in the list, so the first
                                        // entry is used: a saved C9 with the list [C1, C2] falls
                                        // back to C1.
                                        localStorage.saveSelectedCharger(it.chargers[0])
                                        binding?.tvSwitchCharger?.visibility = View.VISIBLE
                                        binding?.tvChargerId?.text = it.chargers[0].chargerID
                                        showTutorial()
                                    }
                                }
                            }
                        }
                    }
                    // This runs after every branch, including the ones that have already called
                    // finish().
                    updateConnectionState(WynnYuluConnectCharger.connected)
                }
            }
        }
    }
}
