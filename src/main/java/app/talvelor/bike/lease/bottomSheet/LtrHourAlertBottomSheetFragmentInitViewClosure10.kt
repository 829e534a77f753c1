/*
 * Posts CHAT to the fragment's resultLiveData, then dismisses the sheet, so observers learn which
 * action closed it.
 */
package app.talvelor.bike.lease.bottomSheet

import android.view.View

internal class LtrHourAlertBottomSheetFragmentInitViewClosure10 (
    private val fragment: LtrHourAlertBottomSheetFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.resultLiveData.postValue("CHAT")
        fragment.dismiss()
    }
}
