/*
 * Applies each LtrPlanSelectionModel emission: it stores the model on the fragment, passes the
 * outside-hours flag to plansAdapter, fills the toolbar, title, terms and vehicle-title text, and
 * then rebuilds the vehicle chip group from availableBikes. The chosen bike category is kept on
 * the fragment across emissions, and its chip is checked. With no bikes, a bottom sheet reports
 * the error, and PlansErrorDialogListener backs out of the screen. Being outside operational hours
 * finally opens OperationalHoursActivity through the fragment's launcher.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import app.talvelor.bike.R
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.models.ltrPlans.LtrPlanSelectionModel
import app.talvelor.bike.ui.ltr.OperationalHoursActivity

import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog

class LtrPlanSelectionFragmentInitObserversClosure3(private val fragment: LtrPlanSelectionFragment): (LtrPlanSelectionModel?) -> Unit {
    override fun invoke(model: LtrPlanSelectionModel?) {
        fragment.planSelectionModel = model
        // Adapter selection is changed only when the flag is present; a null flag leaves
        // selectionDisabled as it was.
        model?.let {
            it.outsideOperationalHours?.let{
                fragment.plansAdapter.selectionDisabled = it
                fragment.plansAdapter.notifyDataSetChanged()
            }
        }

        if(model?.outsideOperationalHours == true) {
            fragment.binding?.outsideHoursLayout?.isVisible = true
        }
        fragment.binding?.toolbarTitle?.text = fragment.planSelectionModel?.toolbarTitle
        fragment.binding?.planTitle?.text = fragment.planSelectionModel?.planTitle
        // termsRedirect is shown only for non-empty text and hidden otherwise, so text from an
        // earlier emission does not stay visible.
        if (fragment.planSelectionModel?.termsRedirectText.isNullOrEmpty().not()) {
            fragment.binding?.termsRedirect?.isVisible = true
            fragment.binding?.termsRedirect?.text = fragment.planSelectionModel?.termsRedirectText
        } else {
            fragment.binding?.termsRedirect?.isVisible = false
        }

        fragment.binding?.selectVehicleTitle?.isVisible = fragment.planSelectionModel?.selectVehicleTitle.isNullOrEmpty().not()
        fragment.binding?.selectVehicleTitle?.text = fragment.planSelectionModel?.selectVehicleTitle

        if(fragment.planSelectionModel?.availableBikes.isNullOrEmpty().not()){
            // A category already chosen survives new emissions; only when none is set does the
            // first bike become the default.
            if(fragment.selectedBikeCategory == null){
                fragment.selectedBikeCategory = fragment.planSelectionModel?.availableBikes?.get(0)?.bikeCategory
            }

            fragment.binding?.vehicleChipGroup?.apply {
                // Clearing the check and the views first keeps repeated emissions from stacking
                // duplicate chips.
                clearCheck()
                removeAllViews()
                // Each chip is inflated with attachToRoot false, so inflate returns the chip
                // itself for the cast while the group still supplies its layout params.
                fragment.planSelectionModel?.availableBikes?.forEachIndexed { index, availableBike ->
                    val chip = LayoutInflater.from(fragment.requireContext())
                        .inflate(
                            R.layout.item_chip_view_ltr_booking,
                            fragment.binding?.vehicleChipGroup,
                            false
                        ) as Chip
                    chip.text = availableBike?.categoryName
                    chip.id = index + 1
                    chip.isCheckable = true
                    // Express bikes use a bundled drawable. Other categories load iconUrl through
                    // Glide, with ic_icn_miracle as both placeholder and error image.
                    if (availableBike?.bikeCategory == AppConstants.BikeCategory.Express.id) {
                        chip.chipIcon =
                            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_express_16_16_placeholder)
                    } else {
                        val builder = Glide.with(fragment.requireContext()).load(availableBike?.iconUrl)
                            .placeholder(R.drawable.ic_icn_miracle)
                            .error(R.drawable.ic_icn_miracle)
                            .listener(LtrPlanSelectionFragmentInitVehicleSelectionChipGroupClosure1x1(chip, fragment))
                        // Start the load into a preload target; the request listener receives the result
                        builder.preload()
                    }
                    fragment.binding?.vehicleChipGroup?.addView(chip)
                    // check finds the chip by its id within the group, so it must come after
                    // addView; ids start at 1 because they are index plus one.
                    if(availableBike?.bikeCategory == fragment.selectedBikeCategory){
                        fragment.binding?.vehicleChipGroup?.apply {
                            // Check the chip through the group's checkable state
                            check(chip.id)
                        }
                    }
                }
            }

            fragment.binding?.vehicleChipGroup?.isVisible = true
            fragment.binding?.vehicleSection?.isVisible = true
        } else {
            // Reached when availableBikes is null or empty, including when the model is null. The
            // message falls back to fixed text when errorMessage is null.
            val dialog = GeneralBottomSheetDialog(
                fragment.requireContext(),
                BottomSheetType.YULU_ONLY_HEADER.value,
                PlansErrorDialogListener(fragment)
            )
            dialog.configure()
            dialog.setMessage(model?.errorMessage ?: "Sorry, No plans available right now")
            dialog.setHeadingText(fragment.getString(R.string.txt_got_it))
            dialog.show()

            fragment.setPlansListState(LtrPlanSelectionFragment.PlansListUiState.NO_PLANS)
            fragment.binding?.vehicleChipGroup?.isVisible = false
            fragment.binding?.vehicleSection?.isVisible = false
        }

        // When outside hours, the notice layout is hidden and OperationalHoursActivity is launched
        // with outsideOperationalHoursData under the operational_hours_data key; any result comes
        // back through operationalHoursLauncher.
        if(fragment.planSelectionModel?.outsideOperationalHours == true) {
            fragment.binding?.outsideHoursLayout?.isVisible = false
            val intent = Intent(fragment.requireActivity(),OperationalHoursActivity::class.java)
            intent.putExtra("operational_hours_data",fragment.planSelectionModel?.outsideOperationalHoursData)
            fragment.operationalHoursLauncher.launch(intent,null)
        }
    }
}
