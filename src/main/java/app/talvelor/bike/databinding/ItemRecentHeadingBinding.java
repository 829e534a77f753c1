package app.talvelor.bike.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a LinearLayout-rooted recent heading that exposes one text view, built directly by
 * the caller.
 */
public final class ItemRecentHeadingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView heading;

    public ItemRecentHeadingBinding(@NonNull LinearLayout rootView, @NonNull TextView heading) {
        this.rootView = rootView;
        this.heading = heading;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
