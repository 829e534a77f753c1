package app.talvelor.bike.customView.bubble

/** Side of the anchor view a [BubbleDialogNew] opens on. */
enum class RelativePosition { TOP, BOTTOM, LEFT, RIGHT }
