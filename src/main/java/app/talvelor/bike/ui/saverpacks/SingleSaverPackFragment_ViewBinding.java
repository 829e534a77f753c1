/*
 * Binds one card page's views to SingleSaverPackFragment. The constructor finds each bound view in
 * the inflated card layout, stores it in the fragment, and attaches the debounced buy listener.
 * unbind clears the same fields and detaches the listener. Here, unlike the list screen's binder,
 * the buy button is both a fragment field and a click target.
 */
package app.talvelor.bike.ui.saverpacks;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SingleSaverPackFragment_ViewBinding implements Unbinder {
    public SingleSaverPackFragment target;
    public View viewBtnBuy;

    public SingleSaverPackFragment_ViewBinding(final SingleSaverPackFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is absent or of the wrong type, so the card layout must
        // define all twelve bound views.
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
        // cardHeader is looked up as a plain View, so no type check is made for it.
        target.cardHeader = Utils.findRequiredView(source, R.id.cardHeader, "field 'cardHeader'");
        target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", AppCompatTextView.class);
        target.rideValidity = Utils.findRequiredViewAsType(source, R.id.rideValidity, "field 'rideValidity'", AppCompatTextView.class);
        target.savingPercentage = Utils.findRequiredViewAsType(source, R.id.savingPercentage, "field 'savingPercentage'", AppCompatTextView.class);
        target.cardDescription = Utils.findRequiredViewAsType(source, R.id.cardDescription, "field 'cardDescription'", AppCompatTextView.class);
        target.additional_info_1 = Utils.findRequiredViewAsType(source, R.id.additional_info_1, "field 'additional_info_1'", AppCompatTextView.class);
        target.additional_info_2 = Utils.findRequiredViewAsType(source, R.id.additional_info_2, "field 'additional_info_2'", AppCompatTextView.class);
        target.additional_info_3 = Utils.findRequiredViewAsType(source, R.id.additional_info_3, "field 'additional_info_3'", AppCompatTextView.class);
        target.additional_info_4 = Utils.findRequiredViewAsType(source, R.id.additional_info_4, "field 'additional_info_4'", AppCompatTextView.class);
        // A single lookup serves both the field and the listener, and castView then checks the
        // button's type before it is stored.
        view = Utils.findRequiredView(source, R.id.btnBuy, "field 'btnBuy' and method 'onBuyClick'");
        target.btnBuy = Utils.castView(view, R.id.btnBuy, "field 'btnBuy'", AppCompatButton.class);
        viewBtnBuy = view;
        view.setOnClickListener(new SingleSaverPackFragment_ViewBinding$1(target));
        target.tvAlreadyActivePack = Utils.findRequiredViewAsType(source, R.id.tvAlreadyActivePack, "field 'tvAlreadyActivePack'", AppCompatTextView.class);
    }

    @Override
    public final void unbind() {
        SingleSaverPackFragment target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields leaves the fragment with no views after unbind, so initViews must
        // not run again on the same binding.
        target.cardView = null;
        target.cardHeader = null;
        target.cardName = null;
        target.rideValidity = null;
        target.savingPercentage = null;
        target.cardDescription = null;
        target.additional_info_1 = null;
        target.additional_info_2 = null;
        target.additional_info_3 = null;
        target.additional_info_4 = null;
        target.btnBuy = null;
        target.tvAlreadyActivePack = null;

        // After unbind, the button keeps no listener pointing at the card fragment.
        viewBtnBuy.setOnClickListener(null);
        viewBtnBuy = null;
    }
}
