/*
 * Click handler that opens a bottom sheet listing the fragment's user chargers; when one is
 * picked, it is saved to local storage first and only then passed to the fragment's
 * charger-selected coroutine.
 */
package app.talvelor.bike.ui.wynn_charger.fragments

import app.talvelor.bike.models.wynn.chargers.Charger
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.ui.wynn_charger.dialogs.SelectChargerBottomSheetFragment
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChargerSelectClickListener(private val fragment: ChargerHomeFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {

        val bottomSheetFragment = SelectChargerBottomSheetFragment.newInstance(fragment.userChargers) { selectedCharger: Charger ->
            LocalStorage.getInstance(fragment.requireContext()).saveSelectedCharger(selectedCharger)
            // Launched in the fragment's lifecycle scope on the main dispatcher, so the follow-up
            // is tied to the fragment's lifecycle.
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                fragment.chargerSelectedCoroutine(selectedCharger)
            }
        }
        bottomSheetFragment.show(fragment.childFragmentManager, SelectChargerBottomSheetFragment::class.java.name)
    }
}
