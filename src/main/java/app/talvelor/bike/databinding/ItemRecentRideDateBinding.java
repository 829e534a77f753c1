/*
 * Binds item_recent_ride_date, a LinearLayout root holding one TextView with id recent_ride_date.
 * inflate creates the tree and bind finds the text view beneath the root or throws a
 * NullPointerException that names the missing id. The text view is exposed under two field names.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemRecentRideDateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView recentRideDate;

    /** The same view as {@link #recentRideDate}, under the name its callers use. */
    public final TextView dateText;

    public ItemRecentRideDateBinding(@NonNull LinearLayout rootView,
                                     @NonNull TextView recentRideDate) {
        this.rootView = rootView;
        this.recentRideDate = recentRideDate;
        // Copied from the field just assigned, so dateText and recentRideDate always refer to the
        // same TextView.
        this.dateText = this.recentRideDate;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecentRideDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and adds the root only when attachToParent is true, which requires a
     * non-null parent.
     */
    @NonNull
    public static ItemRecentRideDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recent_ride_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecentRideDateBinding bind(@NonNull View rootView) {
        // A view of a class other than TextView under this id fails with ClassCastException at
        // this assignment instead of the missing-view error.
        TextView recentRideDate = ViewBindings.findChildViewById(rootView, R.id.recent_ride_date);
        if (recentRideDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recent_ride_date));
        }
        return new ItemRecentRideDateBinding((LinearLayout) rootView, recentRideDate);
    }
}
