/*
 * Adapts a plain lambda into a LiveData Observer, forwarding each value unchanged.
 */
package app.talvelor.bike.freshChat

import androidx.lifecycle.Observer

class FreshChatObserver(private val callback: (Any?) -> Unit) :Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }

}
