/*
 * Holds one shared socket reference and forwards connection and order events to a single listener
 * callback. Callers assign both the socket and the listener themselves, and assigning a new
 * listener replaces the old one.
 */
package app.talvelor.bike.logistics.di

import io.socket.client.Socket
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SocketManager @Inject constructor() {


    var socket: Socket? = null


    /**
     * These are the events passed through dispatchEvent. The two order events carry the order id,
     * and ConnectionError carries an error code string.
     */
    sealed class ConnectionEvent {

        data object Connected : ConnectionEvent()

        data object Disconnected : ConnectionEvent()

        data object TotalDisconnect : ConnectionEvent()

        data object ReconnectAttempt : ConnectionEvent()

        data class ConnectionError(val errorCode: String) : ConnectionEvent()

        data object Reconnect : ConnectionEvent()

        data object ConnectionTimeout : ConnectionEvent()

        data class Allocated(val orderId: Long) : ConnectionEvent()

        data class Cancelled(val orderId: Long) : ConnectionEvent()

    }

    var eventListener: ((ConnectionEvent) -> Unit)? = null

    /**
     * Does nothing when no listener is set, so any event sent before one is assigned is dropped.
     */
    fun dispatchEvent(event: ConnectionEvent) {
        eventListener?.invoke(event)
    }

    // Closes the socket only while it is still connected.
    fun disconnect() {
        val current = socket ?: return
        if (current.connected()) {
            current.disconnect()
        }
    }

}
