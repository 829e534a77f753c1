/*
 * Coroutine body that sets the captured isPlaying state to true once three seconds have passed.
 */
package app.talvelor.bike.ui.dashboard.screens

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class HomePageScreenLottiePreloaderClosure2x1(
  private val isPlaying: MutableState<Boolean>
): suspend (CoroutineScope) -> Unit {
  // Starts playback once a 3 second delay has passed
  override suspend fun invoke(scope: CoroutineScope) {
    // If the scope is cancelled during this cancellable 3000 ms delay, the flag stays as it was.
    delay(3000)
    isPlaying.value = true
  }
}
