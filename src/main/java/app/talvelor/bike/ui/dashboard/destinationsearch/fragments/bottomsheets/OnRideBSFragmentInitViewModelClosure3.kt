/*
 * Observer callback that keeps the fragment's selected promo in step with each promo emitted by
 * the ride view model.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import app.talvelor.bike.models.offersModel.Promo
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.RideStartedBottomSheetViewModel

/**
 * Helper class to handle the observed promo in {@see OnRideBSFragment#initViewModel}
 */
internal class OnRideBSFragmentInitViewModelClosure3(private val fragment: OnRideBSFragment) : (Promo?) -> Unit{
    override fun invoke(promo: Promo?) {
        // Both conditions must hold; a null promo, or any promo while couponApplied is false,
        // clears the selection and hides the promo.
        if (promo != null && (fragment.getRideViewModel() as RideStartedBottomSheetViewModel).couponApplied) {
            fragment.selectedPromo = promo
            fragment.showPromo(promo)
        } else {
            fragment.selectedPromo = null
            fragment.hidePromo()
        }
    }
}
