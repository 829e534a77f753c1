/*
 * Popup content: a title, two labelled actions each with its own show flag, and a cross-button
 * flag, all nullable.
 */
package app.talvelor.bike.models.diyModels

data class PopupData(
    val cta_one: String?, val cta_one_action: String?, val cta_one_show: Boolean?, val cta_two: String?, val cta_two_action: String?, val cta_two_show: Boolean?, val title: String?,
    val show_cross_button: Boolean?
)
