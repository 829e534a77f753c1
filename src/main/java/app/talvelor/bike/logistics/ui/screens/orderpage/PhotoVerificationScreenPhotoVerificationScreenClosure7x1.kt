/*
 * Clears the progress flag once a failure message for the order status update is present, and
 * leaves it unchanged otherwise.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal class PhotoVerificationScreenPhotoVerificationScreenClosure7x1(
    private val updateOrderStatusFailure: State<String?>,
    private val progress: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope)
    {
        if (updateOrderStatusFailure.value!=null) progress.value = false
    }
}
