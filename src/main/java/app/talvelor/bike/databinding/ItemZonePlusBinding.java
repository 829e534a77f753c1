package app.talvelor.bike.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a LinearLayout-rooted item that exposes one RelativeLayout, with views supplied by
 * the caller.
 */
public final class ItemZonePlusBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout zoneProjectLayout;

    public ItemZonePlusBinding(@NonNull LinearLayout rootView,
                               @NonNull RelativeLayout zoneProjectLayout) {
        this.rootView = rootView;
        this.zoneProjectLayout = zoneProjectLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
