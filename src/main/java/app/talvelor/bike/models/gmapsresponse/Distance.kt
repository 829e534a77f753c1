package app.talvelor.bike.models.gmapsresponse

/** A leg's or step's length as the directions answer gives it; value is in metres. */
data class Distance(
    val value: Int
)
