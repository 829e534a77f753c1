/*
 * Holds a status reply in which every field is nullable, so callers must handle each one being
 * null.
 */
package app.talvelor.bike.models.diyModels

data class CheckDiyRequestStatusResponse(val popup_data: PopupData?,
                                         val swap_approved: Boolean?,
                                         val battery_qr_code: String?,
                                         val auto_action: String?)
