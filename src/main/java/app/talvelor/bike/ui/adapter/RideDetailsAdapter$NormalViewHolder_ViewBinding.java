/*
 * ButterKnife Unbinder for RideDetailsAdapter$NormalViewHolder that resolves the
 * R.id.tv_fare_title view from the row view passed as source.
 */
package app.talvelor.bike.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RideDetailsAdapter$NormalViewHolder_ViewBinding implements Unbinder {

    public RideDetailsAdapter$NormalViewHolder_ViewBinding(RideDetailsAdapter$NormalViewHolder target, View source) {
        // Looks up R.id.tv_fare_title under source and casts it to AppCompatTextView; the quoted
        // field text is what the lookup reports when the view is missing.
        AppCompatTextView tvFareTitle = Utils.findRequiredViewAsType(source, R.id.tv_fare_title, "field 'tvFareTitle'", AppCompatTextView.class);
        // The view is looked up but never stored; binding always ends in a NullPointerException.
        throw null;
    }

    @Override
    public final void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
