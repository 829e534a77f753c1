package app.talvelor.bike.models.requestObjects

/** Body of the notification-viewed call: the id of the notification opened. */
class ReadRequest {
    var id: Int? = null
}
