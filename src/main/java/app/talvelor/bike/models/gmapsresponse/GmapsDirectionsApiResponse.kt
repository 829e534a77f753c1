package app.talvelor.bike.models.gmapsresponse

/** The directions answer; callers read the first route's first leg and its overview polyline. */
data class GmapsDirectionsApiResponse(
    val routes: List<Route>
) {
    /** Which request the cached answer belongs to (set by the caller before caching; not in the JSON). */
    var forWhat: String? = null
}
