package app.talvelor.bike.customView.tooltip

/**
 * Closed set of tooltip kinds; each is a single shared object, so kinds can be compared by
 * identity.
 */
sealed class ToolTipType {
    /** The kind itself, for callers that pass `X.value` where a kind is wanted. */
    val value: ToolTipType
        get() = this

    object WALKING_TIME : ToolTipType()
    object NEAREST_ZONE : ToolTipType()
    object ONLY_ADDRESS : ToolTipType()
    object ADDRESS_TO_NAVIGATION : ToolTipType()
}
