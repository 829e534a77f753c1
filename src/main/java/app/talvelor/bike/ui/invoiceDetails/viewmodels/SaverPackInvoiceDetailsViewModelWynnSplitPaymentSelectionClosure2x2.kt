package app.talvelor.bike.ui.invoiceDetails.viewmodels

// Runs when the split payment flow is closed; there is nothing to release.
internal object SaverPackInvoiceDetailsViewModelWynnSplitPaymentSelectionClosure2x2 : Function0<Unit> {
    /**
     * The empty body is intentional, since the callbacks already close the scope.
     */
    override fun invoke() {

    }
}
