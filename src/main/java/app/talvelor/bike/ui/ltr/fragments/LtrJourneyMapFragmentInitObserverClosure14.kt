package app.talvelor.bike.ui.ltr.fragments

/**
 * The zones and boundaries around the rider arrived (fetchMapData asked for them): the screen keeps
 * them, its loader stops and the YMax stations and zones to draw are asked for.
 */
internal class LtrJourneyMapFragmentInitObserverClosure14(private val fragment: LtrJourneyMapFragment) : (Any?) -> Unit {
    override fun invoke(zonesBoundary: Any?) {
        fragment.zonesBoundary = zonesBoundary
        fragment.setLoading(false)
        if (zonesBoundary != null) fragment.reloadMapData(false, false, true, 0)
    }
}
