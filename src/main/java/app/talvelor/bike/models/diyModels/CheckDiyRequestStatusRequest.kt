/*
 * Pairs a nullable bms_id with a token_id that, being a Long, cannot be null.
 */
package app.talvelor.bike.models.diyModels

data class CheckDiyRequestStatusRequest(val bms_id: String?,
                                        val token_id: Long)
