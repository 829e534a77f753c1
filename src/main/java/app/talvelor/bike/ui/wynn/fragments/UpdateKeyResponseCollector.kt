/*
 * For each key-update response, runs MyWynnFragmentInitAdapterClosure1x1x1x1 on the main
 * dispatcher; the response value itself, null included, is not read.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.models.key_sharing.UpdateKeyResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal object UpdateKeyResponseCollector : FlowCollector<UpdateKeyResponse?> {
    override suspend fun emit(response: UpdateKeyResponse?) {
        withContext(Dispatchers.Main, MyWynnFragmentInitAdapterClosure1x1x1x1())
    }
}
