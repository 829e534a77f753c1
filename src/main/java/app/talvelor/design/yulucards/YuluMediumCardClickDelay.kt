/*
 * Waits one second, then sets the passed clickable state back to true.
 */
package app.talvelor.design.yulucards

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun awaitMediumCardClickEnable(isClickable: MutableState<Boolean>) {
    delay(1000L)
    isClickable.value = true
}
