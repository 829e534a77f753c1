/*
 * Observer for the plan selection model that stores the model on the fragment, fills the titles
 * and picks the first bike as the current one. With no bikes it shows a bottom sheet, sets the
 * no-plans state, hides the vehicle chips and the chip scroll view, and stops. With several bikes
 * it builds one checkable chip per bike and checks the chip matching selectedDaysCount. With one
 * bike it hides the vehicle chips and starts day selection from that bike's plans. The scroll view
 * is shown in both of these paths.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.view.LayoutInflater
import android.view.View
import app.talvelor.bike.R
import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.models.wynn.planSelection.WynnPlanSelectionModel
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip

internal class WynnPlanSelectionFragmentInitObserversClosure2(
    private val fragment: WynnPlanSelectionFragment
) : (WynnPlanSelectionModel?) -> Unit {

    override fun invoke(selectionModel: WynnPlanSelectionModel?) {
        fragment.selectionModel = selectionModel
        fragment.binding?.tvToolbarTitle?.text = selectionModel?.toolbarTitle
        fragment.binding?.tvPlanTitle?.text = fragment.selectionModel?.planTitle
        // getOrNull leaves availableBike null when the list is empty.
        fragment.availableBike = selectionModel?.availableBikes?.getOrNull(0)

        // The model must be non-null past this point.
        val availableBikes = selectionModel!!.availableBikes
        if (availableBikes.isNullOrEmpty()) {
            GeneralBottomSheetDialog(
                fragment.requireContext(),
                BottomSheetType.YULU_ONLY_HEADER,
                BackOnDismissListener(fragment)
            ).apply {
                configure()
                setMessage(selectionModel.errorMessage ?: "Sorry, No plans available right now")
                setHeadingText(fragment.getString(R.string.txt_got_it))
                show()
            }
            fragment.updatePlansListState(WynnPlanSelectionFragment.PlansListUiState.NO_PLANS)
            fragment.binding?.vehicleChipGroup?.visibility = View.GONE
            fragment.binding?.chipScrollView?.visibility = View.GONE
            return
        }

        if ((selectionModel.availableBikes?.size ?: 0) > 1) {

            // Defaults to the first bike's category only when nothing is set yet, so an earlier
            // choice is kept across emissions.
            if (fragment.selectedDaysCount == null)
                fragment.selectedDaysCount = fragment.selectionModel?.availableBikes?.get(0)?.bikeCategory

            fragment.selectionModel?.availableBikes?.forEachIndexed { index, bike ->
                val position = index + 1
                val chip = (LayoutInflater.from(fragment.requireContext())
                    .inflate(R.layout.item_chip_view_ltr_booking, fragment.binding?.vehicleChipGroup, false) as Chip).apply {
                    text = bike?.categoryName
                    // Ids are 1-based positions, so the second bike's chip gets id 2.
                    id = position
                    isCheckable = true
                }

                // preload only fetches the icon, and the listener receives the load result for
                // this chip.
                Glide.with(fragment.requireContext())
                    .load(bike?.iconUrl)
                    .placeholder(R.drawable.ic_icn_miracle)
                    .error(R.drawable.ic_icn_miracle)
                    .addListener(WynnPlanSelectionFragmentInitVehicleSelectionChipGroupClosure1x1(chip,fragment))
                    .preload()

                fragment.binding?.vehicleChipGroup?.addView(chip)

                // With three bikes and no earlier choice, the first bike's category was stored
                // above, so chip 1 is checked.
                if (bike?.bikeCategory == fragment.selectedDaysCount)
                    fragment.binding?.vehicleChipGroup?.check(chip.id)
            }

            fragment.binding?.vehicleChipGroup?.visibility = View.VISIBLE
        } else {
            fragment.binding?.vehicleChipGroup?.visibility = View.GONE
            val planlist = fragment.availableBike?.plans
            val daysList =  fragment.availableBike?.days
            // Uses defaultSelectedDays when it is set, otherwise the first entry of days. When
            // neither is present, the index is 0.
            val index =  if (daysList?.size?:0>0 || fragment.availableBike?.defaultSelectedDays != null)
                 fragment.availableBike?.defaultSelectedDays?: fragment.availableBike?.days?.get(0)
            else 0
            fragment.initDaySelectionChipGroup(planlist, index)
        }

        fragment.binding?.chipScrollView?.visibility = View.VISIBLE
    }
}
