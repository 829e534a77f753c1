/*
 * Holds corporate discount display fields; when omitted, show_cta and is_visible both default to
 * 0.
 */
package app.talvelor.bike.models.ltrPlans

data class CorpDiscountDetails(
    val corp_image_url: String?,
    val title: String?,
    val title_cta_text: String ?,
    val show_cta: Int? = 0,
    val is_visible: Int = 0,
)
