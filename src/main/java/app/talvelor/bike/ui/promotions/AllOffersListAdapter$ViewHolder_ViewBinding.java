/*
 * Binds an offer row's holder to its views. The constructor finds five views in the row and stores
 * them into the holder's fields. It then makes the details text a click target that calls the
 * holder's onViewDetailsClick. unbind undoes this by clearing those fields and the listener, and
 * it can run only once per binding, because it reads the target before clearing it.
 */
package app.talvelor.bike.ui.promotions;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AllOffersListAdapter$ViewHolder_ViewBinding implements Unbinder {

    public AllOffersListAdapter.ViewHolder target;
    public View viewDetailsView;

    @UiThread
    public AllOffersListAdapter$ViewHolder_ViewBinding(final AllOffersListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws an exception naming the quoted field if the id
        // is missing from the row or the view has another type, so the row layout must contain all
        // five views.
        target.tv_offer_title = Utils.findRequiredViewAsType(source, R.id.tv_offer_title,
                "field 'tv_offer_title'", AppCompatTextView.class);
        target.tv_offer_desc = Utils.findRequiredViewAsType(source, R.id.tv_offer_desc,
                "field 'tv_offer_desc'", AppCompatTextView.class);
        target.iv_offer = Utils.findRequiredViewAsType(source, R.id.iv_offer,
                "field 'iv_offer'", AppCompatImageView.class);
        target.tv_offer_valid_date = Utils.findRequiredViewAsType(source, R.id.tv_offer_valid_date,
                "field 'tv_offer_valid_date'", AppCompatTextView.class);
        target.tv_additional_info = Utils.findRequiredViewAsType(source, R.id.tv_additional_info,
                "field 'tv_additional_info'", AppCompatTextView.class);
        viewDetailsView = Utils.findRequiredView(source, R.id.tv_view_details,
                "method 'onViewDetailsClick'");
        // The debouncing listener drops repeated taps that arrive in quick succession, so a burst
        // of taps gives a single details callback.
        viewDetailsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewDetailsClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AllOffersListAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_offer_title = null;
        target.tv_offer_desc = null;
        target.iv_offer = null;
        target.tv_offer_valid_date = null;
        target.tv_additional_info = null;

        viewDetailsView.setOnClickListener(null);
        viewDetailsView = null;
    }
}
