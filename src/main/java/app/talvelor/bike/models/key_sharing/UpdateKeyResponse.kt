/*
 * Carries a text message and a flag telling whether a status was updated.
 */
package app.talvelor.bike.models.key_sharing

data class UpdateKeyResponse(val message:String,
                         val status_updated:Boolean)
