/*
 * Holds the button, token prompt and state values returned for a token availability query.
 * do_get_info is its only mutable field.
 */
package app.talvelor.bike.models.yMaxToken

data class TokenAvailableResponse(
    val enable_button: Boolean,
    val button_text: String,
    val button_text_colour: String,
    val button_cta: String?,
    val button_colour: String?,
    val show_token_cta: Boolean, //hide / show token CTA
    val state_id: Int,
    val state_text: String?,
    var do_get_info: Boolean
)
