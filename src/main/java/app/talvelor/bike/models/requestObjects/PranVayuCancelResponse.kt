/*
 * Holds a status code and a message, neither of them nullable in Kotlin.
 */
package app.talvelor.bike.models.requestObjects

data class PranVayuCancelResponse(
    var status: Int,
    var message: String
)
