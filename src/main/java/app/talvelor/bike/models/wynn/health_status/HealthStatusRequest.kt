/*
 * Request fields use snake_case names. reservation_id is optional and can be reassigned.
 */
package app.talvelor.bike.models.wynn.health_status

data class HealthStatusRequest(val bike_name: String?, val sale_order_id: String?, val user_id: String?, var reservation_id: String? = null)
