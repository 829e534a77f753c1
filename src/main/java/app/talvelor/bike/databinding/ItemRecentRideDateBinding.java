package app.talvelor.bike.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a LinearLayout-rooted item that shows one recent ride date, with views supplied by
 * the caller.
 */
public final class ItemRecentRideDateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView recentRideDate;

    public ItemRecentRideDateBinding(@NonNull LinearLayout rootView,
                                     @NonNull TextView recentRideDate) {
        this.rootView = rootView;
        this.recentRideDate = recentRideDate;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
