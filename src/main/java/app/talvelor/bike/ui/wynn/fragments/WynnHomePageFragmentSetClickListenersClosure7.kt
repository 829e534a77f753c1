/*
 * Opens the bike picker: it clears the activity status message, turns each entry of the home page
 * response into a row, marks the row whose bike name matches the active reservation, and shows the
 * bottom sheet with a selection callback.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.view.View
import androidx.fragment.app.DialogFragment
import app.talvelor.bike.R
import app.talvelor.bike.models.requestObjects.UserWithBikeModel
import app.talvelor.bike.ui.ltr.popups.VehicleSwapFeedbackBottomSheet
import app.talvelor.bike.ui.wynn.WynnBaseActivity
import app.talvelor.bike.ui.wynn.popups.SelectWynnBikeToUseBottomSheet

class WynnHomePageFragmentSetClickListenersClosure7(private val fragment: WynnHomePageFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        (fragment.requireActivity() as WynnBaseActivity).statusMessage = null

        // A missing response or data list yields an empty list rather than null; if several
        // entries share the active bike name, each of them is marked selected.
        val dataList = fragment.homePageResponse?.data?.mapTo(ArrayList()) { item ->
            UserWithBikeModel().apply {
                title = item.wynnTitle
                subTitle = item.bikeNumberPlate
                bikeName = item.bikeName

                if (item.bikeName == fragment.activeReservation?.bike_name) {
                    is_selected = true
                }
            }
        } ?: ArrayList()

        val popup = SelectWynnBikeToUseBottomSheet(
            dataList,
            WynnHomePageFragmentShowBikeChooseAlertDialogSelectWynnBikeToUseBottomSheetClosure(fragment)
        )

        popup.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme)
        popup.showNow(fragment.childFragmentManager, VehicleSwapFeedbackBottomSheet::class.java.name)
    }
}
