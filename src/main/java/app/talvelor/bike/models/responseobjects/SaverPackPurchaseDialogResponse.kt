/*
 * Holds what a saver-pack purchase dialog needs: whether to show it, its type and heading, its
 * description lines, an event prefix and whether to redirect to invoice details.
 */
package app.talvelor.bike.models.responseobjects

data class SaverPackPurchaseDialogResponse(
        var show_dialogue: Boolean,
        var type: String?,
        var heading: String?,
        var description: List<String>?,
        var event_prfix: String?,
        var redirectToInvoiceDetails: Boolean
) {
    override fun toString(): String {
        return "SaverPackPurchaseDialogResponse(show_dialogue=$show_dialogue, type=$type, heading=$heading, description=$description, event_prfix=$event_prfix, redirectToInvoiceDetails=$redirectToInvoiceDetails)"
    }

}
