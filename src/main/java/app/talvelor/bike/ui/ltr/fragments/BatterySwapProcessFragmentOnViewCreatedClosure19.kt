/*
 * Mirrors the text-to-speech manager's state on the fragment's speaking indicator. The animation
 * is shown and plays only while the state is speaking, and an idle, completed or error state stops
 * it and hides it. Collection suspends until the state flow ends or the coroutine is cancelled.
 * Each UI change is switched to the main thread, because the collecting coroutine may run on
 * another dispatcher.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View

import app.talvelor.bike.di.manager.TTSState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BatterySwapProcessFragmentOnViewCreatedClosure19(private val fragment: BatterySwapProcessFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each emitted state is handled in order. A state of any other type falls to the empty
        // else branch and leaves the indicator unchanged.
        fragment.textToSpeechManager.state.collect { value ->
            when (value) {
                is TTSState.Idle -> {
                    withContext(Dispatchers.Main) {
                        // TTS is idle - stop animation and hide the indicator
                        fragment.binding.speakProgress.cancelAnimation()
                        fragment.binding.speakProgress.setVisibility(View.GONE)
                    }
                }
                is TTSState.Speaking -> {
                    withContext(Dispatchers.Main) {
                        // TTS is speaking - show the indicator and start animation
                        fragment.binding.speakProgress.setVisibility(View.VISIBLE)
                        fragment.binding.speakProgress.playAnimation()
                    }
                }
                is TTSState.Completed -> {
                    withContext(Dispatchers.Main) {
                        // TTS completed - stop animation and hide the indicator
                        fragment.binding.speakProgress.cancelAnimation()
                        fragment.binding.speakProgress.setVisibility(View.GONE)
                    }
                }
                is TTSState.Error -> {
                    withContext(Dispatchers.Main) {
                        // TTS error - stop animation and hide the indicator
                        fragment.binding.speakProgress.cancelAnimation()
                        fragment.binding.speakProgress.setVisibility(View.GONE)
                    }
                }
                else -> {}
            }
        }
    }
}
