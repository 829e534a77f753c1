package app.talvelor.bike.customView.tooltip

/**
 * Closed set of marker styles; each is a single shared object, so styles can be compared by
 * identity.
 */
sealed class MarkerStyleType {
    /** The kind itself, for callers that pass `X.value` where a kind is wanted. */
    val value: MarkerStyleType
        get() = this

    object RED_MARKER_GENERIC : MarkerStyleType()
    object RED_DOT : MarkerStyleType()
    object YULU_MARKER : MarkerStyleType()
}
