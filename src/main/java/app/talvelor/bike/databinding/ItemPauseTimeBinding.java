package app.talvelor.bike.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a LinearLayout-rooted item exposing one text view for the pause time. Both views are
 * passed in by the caller.
 */
public final class ItemPauseTimeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvPauseTime;

    public ItemPauseTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPauseTime) {
        this.rootView = rootView;
        this.tvPauseTime = tvPauseTime;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
