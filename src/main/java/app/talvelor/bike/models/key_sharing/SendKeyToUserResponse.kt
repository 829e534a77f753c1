/*
 * Result of sending a key: a message and whether a user was added.
 */
package app.talvelor.bike.models.key_sharing

data class SendKeyToUserResponse(
    val message: String,
    val user_added: Boolean
)
