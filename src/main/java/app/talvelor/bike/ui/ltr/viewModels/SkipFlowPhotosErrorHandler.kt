package app.talvelor.bike.ui.ltr.viewModels

import androidx.compose.ui.semantics.a

internal class SkipFlowPhotosErrorHandler(
    private val onResult: (Result<Boolean>) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // The original throwable is replaced by a generic exception before being passed on.
        a.D(Exception("Something went wrong"), onResult)
    }
}
