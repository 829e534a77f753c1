/*
 * States of speech output; Error carries a message with a default text.
 */
package app.talvelor.bike.di.manager

sealed class TTSState {
    object Idle : TTSState()
    object Speaking : TTSState()
    object Completed : TTSState()
    data class Error(val message: String = "Speech error") : TTSState()
}
