/*
 * Maps string events from the GetVehicleInfoFromBleBSDialog to fragment actions: "close" clicks
 * the close icon, "try_again" restarts token handling, and any other event does nothing.
 */
package app.talvelor.bike.ui.ltr.fragments

internal class SwapStationDetailsFragmentShowGetVehicleInfoFromBleBSDialogGetVehicleInfoFromBleBSDialogClosure(
    private val fragment: SwapStationDetailsFragment
) : (String) -> Unit {
    override fun invoke(event: String) {
        when (event) {
            "close" -> fragment.binding?.ivClose?.performClick()
            "need_help" -> "need_help"
            "try_again" -> {
                fragment.setLoading(true)
                // Loading is shown first, and a null tokenState falls back to "token_available".
                fragment.handleTokenState(fragment.tokenState ?: "token_available")
            }
        }
    }
}
