package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import android.widget.CompoundButton
import com.google.android.material.chip.Chip

/**
 * Checked-change listener for the faulty-part chips; kind names the chip layout (0 Miracle,
 * 1 Move, 3 Dex). Every layout logs the fault and re-evaluates the done button the same way.
 */
class FaultyPartCheckListener(
    private val fragment: SelectFaultyPartVehicleBSFragment,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        (buttonView as? Chip)?.let { fragment.updateSubmitEnabled(it) }
    }
}
