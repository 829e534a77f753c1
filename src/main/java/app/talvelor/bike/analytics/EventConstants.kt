package app.talvelor.bike.analytics

/**
 * Event names and the event kinds (CTA, VIEW) that AnalyticsHandler.v2 sends.
 */
object EventConstants {
    const val CTA = "CTA"
    const val VIEW = "VIEW"

    const val YBS_USER_FEEDBACK_CHIP_CLICK = "YBS_USER_FEEDBACK_CHIP_CLICK"
    const val YBS_USER_FEEDBACK_CLOSE_CLICK = "YBS_USER_FEEDBACK_CLOSE_CLICK"
    const val YBS_FAULTY_PARTS_SUBMIT_CLICK = "YBS_FAULTY_PARTS_SUBMIT_CLICK"
}
