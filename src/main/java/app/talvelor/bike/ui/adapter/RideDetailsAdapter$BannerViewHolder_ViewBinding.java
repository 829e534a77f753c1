/*
 * ButterKnife Unbinder for RideDetailsAdapter$BannerViewHolder that resolves the R.id.tv_banner
 * view from the row view passed as source.
 */
package app.talvelor.bike.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RideDetailsAdapter$BannerViewHolder_ViewBinding implements Unbinder {

    public RideDetailsAdapter$BannerViewHolder_ViewBinding(RideDetailsAdapter$BannerViewHolder target, View source) {
        // Looks up R.id.tv_banner under source and casts it to AppCompatTextView; the quoted field
        // text is what the lookup reports when the view is missing.
        AppCompatTextView tvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tvBanner'", AppCompatTextView.class);
        // The view is looked up but never stored; binding always ends in a NullPointerException.
        throw null;
    }

    @Override
    public final void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
