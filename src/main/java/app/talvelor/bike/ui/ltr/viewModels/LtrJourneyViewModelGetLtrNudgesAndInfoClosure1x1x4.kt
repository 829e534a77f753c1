/*
 * Acts as the callback for a lease status Result and holds a nudges-and-info response alongside
 * it. On success it may clear the loader, suppress the BLE process and reset the swap state. It
 * also logs the stored lease status when the nudges data asks for it. A failure Result does
 * nothing.
 */
package app.talvelor.bike.ui.ltr.viewModels

import android.util.Log
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.lease.models.LtrNudgeAndInfoModel
import com.google.gson.Gson

internal class LtrJourneyViewModelGetLtrNudgesAndInfoClosure1x1x4(
    private val callGetLeaseStatus: Boolean,
    private val dismissLoader: Boolean,
    private val viewModel: LtrJourneyViewModel,
    private val nudgesMeta: ObjectBaseResponseMeta<LtrNudgeAndInfoModel>
) : (Result<LeaseStatusResponse>) -> Unit {

    override fun invoke(result: Result<LeaseStatusResponse>) {
        result.onSuccess { response ->
            if (callGetLeaseStatus) {
                if (dismissLoader)
                    viewModel.loadingLiveData.postValue(false)
                // A pending swap suppresses the BLE process; the swap state is reset afterwards
                if (viewModel.swapStatus != LtrJourneyViewModel.SwapStatus.NOT_REQUESTED) {
                    response.shouldStartBLEProcess = false
                }
                viewModel.swapStatus = LtrJourneyViewModel.SwapStatus.NOT_REQUESTED
            }
            // ymax_request must be exactly true. Null data or a null flag skips the log. The log
            // serialises viewModel.leaseStatus, not the response passed in.
            if (nudgesMeta.data?.ymax_request == true) {
                Log.wtf("APPDATA", Gson().toJson(viewModel.leaseStatus))
            }
        }
    }
}
