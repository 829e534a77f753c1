/*
 * Pairs an optional server-down status with an isError flag.
 */
package app.talvelor.bike.models.serverDown

data class RentalServerDownResponse(
    var serverDownResponseModel: ServerDownResponseModel?,
    val isError: Boolean
)
