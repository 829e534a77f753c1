package app.talvelor.bike.models.gmapsresponse

/** One leg of a route: its total length and travel time. */
data class Leg(
    val distance: Distance,
    val duration: Duration
)
