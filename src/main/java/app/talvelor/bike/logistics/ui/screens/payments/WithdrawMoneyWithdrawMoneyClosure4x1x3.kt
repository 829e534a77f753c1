/*
 * Click handler that vibrates, sets the model's loading flag and then launches payout link
 * generation in the view model's scope.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.models.ondc.payment.GeneratePayoutLinkRequest
import kotlinx.coroutines.launch

class WithdrawMoneyWithdrawMoneyClosure4x1x3(
    private val context: Context,
    private val model: WithdrawalMoneyViewModel,
    private val request: GeneratePayoutLinkRequest,
) : Function0<Unit> {
    override fun invoke() {
        Utility.vibrate(context)
        // The flag is raised before the coroutine starts.
        model.loading.value = true
        model.viewModelScope.launch(block = WithdrawalMoneyViewModelGetGeneratePayoutLinkClosure(model, request))
    }
}
