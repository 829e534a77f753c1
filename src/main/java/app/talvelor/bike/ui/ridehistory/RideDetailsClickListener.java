/*
 * Handles the ride-details taps by the index the listener was built with. It reads the fragment's
 * ride id, view model and activity at tap time, not when the listener is created.
 */
package app.talvelor.bike.ui.ridehistory;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.talvelor.bike.base.BaseActivity;
import app.talvelor.bike.models.requestObjects.MailInvoiceRequest;

/**
 * The ride-details screen's taps, by index: 0 the coins line (no action of its own), 1 mail the
 * invoice of this ride, 2 chat with support, 3 close.
 */
public final class RideDetailsClickListener implements View.OnClickListener {
    public final RideDetailsFragment fragment;
    public final int index;

    public RideDetailsClickListener(RideDetailsFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        RideDetailsFragment fragment = this.fragment;
        // Index 0 and any index not listed fall to default and do nothing.
        switch (index) {
            case 1: {
                MailInvoiceRequest request = new MailInvoiceRequest();
                try {
                    // A ride id that is not a whole number, such as "abc" or null, makes parseLong
                    // throw, and no request is sent.
                    request.setJourneyId(Long.parseLong(fragment.getRideId()));
                } catch (NumberFormatException e) {
                    return;
                }
                fragment.viewModel.mailInvoiceCall(request);
                return;
            }
            case 2: {
                FragmentActivity activity = fragment.getActivity();
                // Support opens only when the host is a BaseActivity; otherwise the tap does
                // nothing.
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).openFreshchatSupport("ride_details", null, null);
                }
                return;
            }
            case 3: {
                FragmentActivity activity = fragment.getActivity();
                // After the fragment detaches, getActivity is null and the close tap is ignored.
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            default:
                return;
        }
    }
}
