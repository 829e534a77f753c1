/*
 * View model whose only state is a loading flag, held in a MutableStateFlow that starts at false.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class LoaderViewModel : ViewModel() {
    val _loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
