/*
 * Butterknife binder for the miracle bike holder: the constructor looks up tvBikeNumber as a
 * required AppCompatTextView, and unbind always throws IllegalStateException.
 */
package app.talvelor.bike.ui.dashboard.mapandride;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BikesInZoneDetailsAdapter$BikesInZoneMiracleViewHolder_ViewBinding implements
        Unbinder {

    public BikesInZoneDetailsAdapter$BikesInZoneMiracleViewHolder_ViewBinding(
            BikesInZoneDetailsAdapter$BikesInZoneMiracleViewHolder target, View source) {
        // Butterknife throws here if the id is missing or the view is not an AppCompatTextView;
        // the description string only goes into that error message.
        AppCompatTextView tvBikeNumber = Utils.findRequiredViewAsType(source, R.id.tvBikeNumber,
                "field 'tvBikeNumber'", AppCompatTextView.class);
        // the holder has no field to take the view, so binding never completes
        throw null;
    }

    @Override
    public final void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
