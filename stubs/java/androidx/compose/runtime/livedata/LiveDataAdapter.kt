// Stand-in for androidx.compose.runtime:runtime-livedata (LiveDataAdapter.kt), which the registry
// does not serve. Only the member that the app calls: LiveData<T>.observeAsState(), observing the
// LiveData with the composition's LifecycleOwner and holding its value in a State.
package androidx.compose.runtime.livedata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Starts observing this [LiveData] and represents its values via [State]: every new value posted
 * to the LiveData makes the composition recompose with it. The observer is bound to the
 * [LocalLifecycleOwner] and removed when this leaves the composition. Before the LiveData has a
 * value, the State holds null.
 */
@Composable
fun <T> LiveData<T>.observeAsState(): State<T?> {
    val lifecycleOwner = LocalLifecycleOwner.current
    val state = remember { mutableStateOf(if (isInitialized) value else null) }
    DisposableEffect(this, lifecycleOwner) {
        val observer = Observer<T> { state.value = it }
        observe(lifecycleOwner, observer)
        onDispose { removeObserver(observer) }
    }
    return state
}
