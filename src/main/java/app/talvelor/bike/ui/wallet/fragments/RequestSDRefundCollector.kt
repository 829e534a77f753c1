/*
 * Collects each refund-initiation result from the view model's flow and, for non-null values,
 * launches the fragment's result-handling block on the main dispatcher in the fragment's lifecycle
 * scope.
 */
package app.talvelor.bike.ui.wallet.fragments

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.InitiateSDRefundResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class RequestSDRefundCollector(private val fragment: YuluMoneyDetailsFragment):
    FlowCollector<InitiateSDRefundResponse?> {
    override suspend fun emit(value: InitiateSDRefundResponse?) {
        // A null emission is dropped.
        if(value != null){
            fragment.lifecycleScope.launch(
                Dispatchers.Main,
                block = YuluMoneyDetailsFragmentHandleInitiateSDRefundClosure(value, fragment)
            )
        }
    }
}
