/*
 * Coroutine body that switches the reservation to the selected plan. It raises the
 * booking-in-progress flag and sends a ModifySubscriptionRequest. In the callback it clears the
 * flag, makes the chosen plan the model's default, reselects it in the list and shows a success
 * toast. A failure shows the exception message, or a generic string when there is none.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.app.Activity
import android.view.Gravity
import android.widget.Toast
import app.talvelor.bike.R
import app.talvelor.bike.databinding.CustomToastRedBackgroundBinding
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.wynn.requests.ModifySubscriptionRequest
import app.talvelor.bike.ui.wynn.WynnBaaSPurchaseActivity
import com.moengage.core.internal.utils.CoreUtils
import kotlinx.coroutines.CoroutineScope

class WynnPlanSelectionFragmentModifySubscriptionRequestClosure(
    private val fragment: WynnPlanSelectionFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.apply {
            // postValue can be called from any thread, and observers receive the value on the main
            // thread.
            viewModel.isBookingInProgress.postValue(true)
            val modifySubscriptionRequest = ModifySubscriptionRequest(
                6,
                1,
                arguments?.getString("reservation_id"),
                selectedPlanDuration?.planId ?: 0
            )
            viewModel.modifySubscription(modifySubscriptionRequest) { result: Result<BaseResponse> ->
                viewModel.isBookingInProgress.postValue(false)
                if (result.isSuccess) {
                    val response = result.getOrNull()
                    plansModel?.planDefaultSelectId = selectedPlanDuration?.planId
                    // Every entry whose id matches the new default gets onPlanSelected, in list
                    // order.
                    plansModel?.planDurationList?.forEachIndexed { index, planDuration ->
                        if (planDuration?.planId == plansModel?.planDefaultSelectId) {
                            onPlanSelected(index)
                        }
                    }
                    // The cast requires the host to be a WynnBaaSPurchaseActivity.
                    val activity: Activity = requireActivity() as WynnBaaSPurchaseActivity
                    val message = response?.message ?: "You have successfully switched plans"
                    // The custom toast is built and shown only while the activity is not
                    // finishing.
                    if (!activity.isFinishing) {
                        val toastBinding = CustomToastRedBackgroundBinding.inflate(activity.layoutInflater)
                        toastBinding.toastLayout.setBackgroundResource(R.drawable.bg_jade_green_big_rounded_corner)
                        toastBinding.tvToastMessage.text = message
                        val toast = Toast(activity)
                        toast.view = toastBinding.root
                        toast.setGravity(Gravity.TOP, 0, 100)
                        toast.duration = Toast.LENGTH_LONG
                        toast.show()
                    }
                }
                // This check runs apart from the success branch; a success result carries no
                // exception, so only failures reach it.
                result.exceptionOrNull()?.let {
                    CoreUtils.showToast(
                        requireContext(),
                        it.message ?: getString(R.string.something_went_wrong)
                    )
                }
            }
        }
    }
}
