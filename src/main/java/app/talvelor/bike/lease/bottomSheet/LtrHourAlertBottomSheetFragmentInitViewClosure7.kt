/*
 * Posts the zone result string to the fragment's resultLiveData, then dismisses the sheet, so
 * observers learn the choice.
 */
package app.talvelor.bike.lease.bottomSheet

import android.view.View

internal class LtrHourAlertBottomSheetFragmentInitViewClosure7 (
    private val fragment: LtrHourAlertBottomSheetFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.resultLiveData.postValue("GO_TO_YULU_ZONE")
        fragment.dismiss()
    }
}
