/*
 * Holds a nullable list of CardDetail entries, each of which can be parcelled.
 */
package app.talvelor.bike.models.wynn.health_status

data class HealthStatusResponse(val cardDetails: ArrayList<CardDetail>?)
