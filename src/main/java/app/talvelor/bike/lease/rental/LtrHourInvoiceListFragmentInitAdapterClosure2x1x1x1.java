/*
 * Reports the outcome of a request to the user as a toast on the given fragment: a confirmation
 * that the invoice goes to the registered email on a successful response, or a send-failure
 * message when the call fails outright. A response with an unsuccessful HTTP status shows nothing.
 */
package app.talvelor.bike.lease.rental;

import app.talvelor.bike.R;
import app.talvelor.bike.models.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LtrHourInvoiceListFragmentInitAdapterClosure2x1x1x1
        implements Callback<BaseResponse> {
    
    public final LtrHourInvoiceListFragment fragment;
    
    public LtrHourInvoiceListFragmentInitAdapterClosure2x1x1x1(LtrHourInvoiceListFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onFailure(Call<BaseResponse> call,
                          Throwable throwable) {
        if (this.fragment.isAdded()) {
            this.fragment.showToastIfAttached(fragment.getString(R.string.failed_to_send_invoice));
        }
    }
    
    @Override
    public void onResponse(Call<BaseResponse> call,
                           Response<BaseResponse> response) {
        // Both toasts require isAdded, because getString fails once the fragment is detached from
        // its context.
        if (response.isSuccessful() && fragment.isAdded()) {
            fragment.showToastIfAttached(fragment.getString(R.string.invoice_send_registered_email));
        }
    }
}
