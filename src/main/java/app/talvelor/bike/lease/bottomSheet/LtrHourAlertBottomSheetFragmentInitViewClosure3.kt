/*
 * Posts END_RIDE to the fragment's resultLiveData, then dismisses the sheet, so observers learn
 * the chosen action.
 */
package app.talvelor.bike.lease.bottomSheet

import android.view.View

internal class LtrHourAlertBottomSheetFragmentInitViewClosure3 (
    private val fragment: LtrHourAlertBottomSheetFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.resultLiveData.postValue("END_RIDE")
        fragment.dismiss()
    }
}
