package app.talvelor.bike.freshChat

import app.talvelor.bike.models.event.EventBody
import app.talvelor.bike.models.event.EventModelData
import app.talvelor.bike.retrofit.RestClient

/**
 * Sends one chatbot event to the app's event endpoint, with the user's last known location in
 * its body; the answer goes to FreshChatEventCallback.
 */
internal fun eventOnClick(eventName: String, chat: WebViewForFreshChat) {
    val body = EventBody()
    chat.lastLocation?.let {
        body.setLatitude(it.latitude)
        body.setLongitude(it.longitude)
    }
    val eventData = EventModelData()
    eventData.setEvtName(eventName)
    eventData.setEventBody(body)
    RestClient.getInstance().api.handleEvent(listOf(eventData)).enqueue(FreshChatEventCallback(eventData))
}
