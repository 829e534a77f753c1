/*
 * Clears the fragment's progress indicator and saves the current wall-clock time in milliseconds
 * under the LAST_SYNC key in the local storage's shared preferences.
 */
package app.talvelor.bike.ui.wynn_charger.fragments

import android.content.SharedPreferences
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.CoroutineScope

class ChargerHomeFragmentObserverClosure1x1x4(private val fragment: ChargerHomeFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            setProgress(0)
            val storage: LocalStorage = localStorage
            val currentTimeMillis = System.currentTimeMillis()
            val editor: SharedPreferences.Editor = storage.preferences.edit()
            editor.putLong("LAST_SYNC", currentTimeMillis)
            // apply commits to memory at once and writes to disk in the background, so a failed
            // disk write is not reported here.
            editor.apply()
        }
    }
}
