package app.talvelor.bike.ui.ltr.fragments

import android.view.View
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import kotlinx.coroutines.CoroutineScope

/**
 * A chip of the map filter was checked: the first checked chip's text becomes the filter, or the
 * filter is cleared and every marker shown when none is checked.
 */
internal class RentalLandingFragmentAddChipSelectedListenerClosure1x1(
    private val fragment: RentalLandingFragment,
    private val group: ChipGroup
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val checkedId = group.checkedChipIds.firstOrNull()
        val checkedChip = group.findViewById<Chip>(checkedId ?: View.NO_ID)
        if (checkedId != null && checkedChip != null) {
            fragment.selectedFilter = checkedChip.text.toString()
            fragment.updateChipStyles()
            fragment.applyFilter()
        } else {
            fragment.selectedFilter = null
            fragment.updateChipStyles()
            fragment.filterDataForAll()
        }
    }
}
