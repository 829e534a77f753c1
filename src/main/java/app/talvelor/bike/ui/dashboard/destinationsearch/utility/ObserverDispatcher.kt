package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import androidx.lifecycle.Observer

/**
 * Observer shared by several call sites; [mode] selects which handler runs and how [primary] and
 * [secondary] are interpreted. Mode 0 forwards a SingleLiveEvent's value once per event. The other
 * modes were PayU SDK internals (stroke colours of its own payment views), which the SDK serves
 * itself; nothing in the app creates them, so they do nothing here.
 */
class ObserverDispatcher(
    val mode: Int,
    val primary: Any,
    val secondary: Any
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (mode) {
            // compareAndSet clears pending atomically, so repeated or concurrent changes forward
            // the value only once until pending is set again.
            0 -> {
                primary as SingleLiveEvent<*>
                @Suppress("UNCHECKED_CAST")
                secondary as Observer<Any?>
                if (primary.pending.compareAndSet(true, false)) {
                    secondary.onChanged(data)
                }
            }

            else -> Unit
        }
    }
}
