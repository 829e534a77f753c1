/*
 * A suspend lambda that clears the progress flag once the dismiss-loader state reads true.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope

internal class PhotoVerificationScreenPhotoVerificationScreenClosure2x1(
    private val dismissLoaderState: State<Boolean?>,
    private val progressState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Null or false leaves the flag unchanged. This block only ever sets progress to false,
        // never to true.
        if (dismissLoaderState.value == true) progressState.value = false
    }
}
