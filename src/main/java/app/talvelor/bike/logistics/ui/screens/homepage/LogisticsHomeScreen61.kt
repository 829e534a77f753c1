/*
 * Moves the state from 2 to 3 after a 1485 ms pause; any other value is left as it is.
 */
package app.talvelor.bike.logistics.ui.screens.homepage

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

suspend fun LogisticsHomeScreen61(currentState: MutableIntState) {
    if (currentState.intValue == 2) {
        delay(1485)
        currentState.intValue = 3
    }
}
