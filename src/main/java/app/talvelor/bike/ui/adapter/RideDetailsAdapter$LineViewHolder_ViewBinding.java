package app.talvelor.bike.ui.adapter;

import android.view.View;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RideDetailsAdapter$LineViewHolder_ViewBinding implements Unbinder {

    public RideDetailsAdapter$LineViewHolder_ViewBinding(RideDetailsAdapter$LineViewHolder target, View source) {
        // findRequiredView fails if the layout has no line view; the quoted name appears in that
        // error.
        Utils.findRequiredView(source, R.id.line, "field 'line'");
        // The view is looked up but never stored; binding always ends in a NullPointerException.
        throw null;
    }

    @Override
    public final void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
