package app.talvelor.bike.ui.adapter;

import android.view.View;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RideDetailsAdapter$DashedLineViewHolder_ViewBinding implements Unbinder {

    public RideDetailsAdapter$DashedLineViewHolder_ViewBinding(RideDetailsAdapter$DashedLineViewHolder target, View source) {
        // findRequiredView fails if the layout has no dashed_line view; the quoted name appears in
        // that error.
        Utils.findRequiredView(source, R.id.dashed_line, "field 'dashedLine'");
        // The view is looked up but never stored; binding always ends in a NullPointerException.
        throw null;
    }

    @Override
    public final void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
