package app.talvelor.bike.analytics

import app.talvelor.bike.analytixConsumers.JsonObjectBuilder

/**
 * What AnalyticsHandler.v2 sends with an event: its kind (EventConstants.CTA, ...), the view it
 * came from (EventConstants.VIEW, ...), tags, and extra properties that the builder adds.
 */
class EventParams(
    val eventType: String = "",
    val screenType: String = "",
    val tags: List<String> = listOf(),
    val properties: (JsonObjectBuilder) -> Unit = {},
)
