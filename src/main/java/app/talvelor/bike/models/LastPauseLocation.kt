package app.talvelor.bike.models

/**
 * Where the rider paused the ride; kept as JSON under "LastPauseLocation" so that the map can
 * show the paused vehicle's place.
 */
data class LastPauseLocation(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0
)
