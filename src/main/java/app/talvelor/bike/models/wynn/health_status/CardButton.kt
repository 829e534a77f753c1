/*
 * Holds a button's action, text and text colour, each of which may be null.
 */
package app.talvelor.bike.models.wynn.health_status

data class CardButton(
    val button_action: String?,
    val text: String?,
    val text_color: String?
)
