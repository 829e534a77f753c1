/*
 * Closes the invoice details fragment's dialog when run, so the dialog field must already be set
 * or run throws.
 */
package app.talvelor.bike.ui.invoiceDetails;

public final class DismissDialogRunnable implements Runnable {
    public final /* synthetic */ InvoiceDetailsFragment fragment;

    public /* synthetic */ DismissDialogRunnable(InvoiceDetailsFragment invoiceDetailsFragment) {
        this.fragment = invoiceDetailsFragment;
    }

    public final void run() {
        this.fragment.dialog.dismiss();
    }
}
