/*
 * Routes LiveData values from the invoice details screen into its fragment. One observer class
 * serves three streams, and the type number given at construction picks which one. The fragment's
 * binding and dialog helpers are used directly, so values must only arrive while that binding is
 * set. Each branch returns at once, so one value never touches another branch's views.
 */
package app.talvelor.bike.ui.invoiceDetails;

import android.view.View;
import androidx.lifecycle.Observer;


public final class InvoiceDetailsObserver implements Observer {
    public final /* synthetic */ int type;
    public final /* synthetic */ InvoiceDetailsFragment fragment;

    public /* synthetic */ InvoiceDetailsObserver(InvoiceDetailsFragment invoiceDetailsFragment, int type) {
        this.type = type;
        this.fragment = invoiceDetailsFragment;
    }

    public final void onChanged(Object value) {
        int skip = 0;
        final InvoiceDetailsFragment invoiceDetailsFragment = this.fragment;
        switch (this.type) {
            // A true value opens the progress dialog. A false value hides it, so true and false
            // must come in pairs or the dialog stays up.
            case 0:
                Boolean showProgress = (Boolean) value;
                if (showProgress.booleanValue()) {
                    invoiceDetailsFragment.showProgressDialog(false);
                    return;
                } else {
                    invoiceDetailsFragment.hideProgressDialog();
                    return;
                }
            case 1:
                Boolean isLoading = (Boolean) value;
                // While loading, content is made INVISIBLE rather than GONE, so the layout
                // keeps its size under the shimmer placeholder.
                if (isLoading.booleanValue()) {
                    invoiceDetailsFragment.binding.contentLayout.setVisibility(View.INVISIBLE);
                    invoiceDetailsFragment.binding.shimmerLayout.setVisibility(View.VISIBLE);
                    invoiceDetailsFragment.binding.shimmerLayout.startShimmer();
                    return;
                }
                // Loading has finished, so the content is shown again and the placeholder is
                // removed from the layout.
                invoiceDetailsFragment.binding.contentLayout.setVisibility(View.VISIBLE);
                // Shimmer is stopped before being hidden so the animation does not
                // keep running on a view that is not shown.
                invoiceDetailsFragment.binding.shimmerLayout.stopShimmer();
                invoiceDetailsFragment.binding.shimmerLayout.setVisibility(View.GONE);
                return;
            // Any type other than 0 or 1 lands here, and the value is expected to be a String.
            default:
                String message = (String) value;
                // Exceptions thrown while the message is shown are printed, not passed back to the
                // LiveData caller.
                try {
                    // For null or empty text, skip becomes 1, so only a non-empty message reaches
                    // showMessage. For example, "" is dropped and "Payment failed" is shown.
                    if (message == null || message.length() <= 0) {
                        skip = 1;
                    }
                    if (skip == 0) {
                        invoiceDetailsFragment.showMessage(message, true);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
