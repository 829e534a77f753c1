/*
 * Handles a swap details response by storing it on the view model and publishing it through
 * swapResult.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMetaV2
import app.talvelor.bike.lease.models.BatterySwapStatusResponse
import com.google.gson.Gson

class SwapDetailsSuccessHandler(private val viewModel: BatterySwapViewModel) :
    Function1<ObjectBaseResponseMetaV2<BatterySwapStatusResponse>, Unit> {
    override fun invoke(v: ObjectBaseResponseMetaV2<BatterySwapStatusResponse>) {
        // The view model is updated only when status is 200, data is present and order_id is
        // non-null. Any other response is dropped without notice.
        if (v.status == 200 && v.data != null) {
            val orderId = v.data?.order_id
            if (orderId != null) {
                Gson().toJson(v.data)
                viewModel.lastBatteryId = v.data?.order_id ?: "0"
                viewModel.batterySwapStatus = v.data
                viewModel.swapResult.postValue(v.data ?: return)
            }
        }
    }
}
