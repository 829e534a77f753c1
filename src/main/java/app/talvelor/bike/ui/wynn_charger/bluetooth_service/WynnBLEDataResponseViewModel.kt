/*
 * Holds one LiveData shared by every instance through the companion object, and re-attaches a
 * given observer to it after a short pause.
 */
package app.talvelor.bike.ui.wynn_charger.bluetooth_service

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WynnBLEDataResponseViewModel(application: Application) : AndroidViewModel(application) {

    fun startObserver(observer: Observer<Any>) {
        // LiveData observer changes must run on the main thread, so each step switches to Main;
        // the IO launch only hosts the wait between them.
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                // Removal runs only when some observer is active, which need not be the one passed
                // in.
                if (responseLiveData.hasActiveObservers()) {
                    responseLiveData.removeObserver(observer)
                }
            }

            // short pause before registering the observer again
            delay(100)

            withContext(Dispatchers.Main) {
                responseLiveData.observeForever(observer)
            }
        }
    }

    companion object {
        val responseLiveData = MutableLiveData<Any>()
    }

}
