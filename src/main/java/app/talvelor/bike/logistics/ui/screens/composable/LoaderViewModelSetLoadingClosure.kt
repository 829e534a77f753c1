/*
 * Suspending block that pushes a fixed loading value into LoaderViewModel's state flow; emitting a
 * value equal to the current one does not notify collectors.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import kotlinx.coroutines.CoroutineScope

internal class LoaderViewModelSetLoadingClosure(
    private val viewModel: LoaderViewModel,
    private val loading: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._loadingState.emit(loading)
    }
}
