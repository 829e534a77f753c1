package app.talvelor.bike.models.gmapsresponse

/** A leg's or step's travel time as the directions answer gives it; value is in seconds. */
data class Duration(
    val value: Int
)
