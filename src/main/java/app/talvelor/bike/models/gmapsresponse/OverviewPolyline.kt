package app.talvelor.bike.models.gmapsresponse

/** An encoded polyline; points is the encoded string that PolyUtil.decode reads. */
data class OverviewPolyline(
    val points: String
)
