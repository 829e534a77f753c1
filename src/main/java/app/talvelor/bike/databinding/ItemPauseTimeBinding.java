/*
 * Binds item_pause_time, a LinearLayout root holding one TextView with id tv_pause_time_item.
 * inflate creates the tree and bind finds the text view beneath the root, throwing a
 * NullPointerException that names the id if it is absent.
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

public final class ItemPauseTimeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvPauseTime;

    /** The same view as {@link #tvPauseTime}, under the name its callers use. */
    public final TextView timeText;
    /** The same view as {@link #rootView}, under the name its callers use. */
    public final LinearLayout rootLayout;

    public ItemPauseTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPauseTime) {
        this.rootView = rootView;
        this.tvPauseTime = tvPauseTime;
        // Both alias fields are copied from fields already assigned, so timeText is tvPauseTime
        // and rootLayout is the same object getRoot returns.
        this.timeText = this.tvPauseTime;
        this.rootLayout = this.rootView;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPauseTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null because addView is called on it; the root
     * is inflated unattached and added only afterwards.
     */
    @NonNull
    public static ItemPauseTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pause_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPauseTimeBinding bind(@NonNull View rootView) {
        // The id name matches neither field name, so renaming the view in the layout means
        // changing this reference, not the fields.
        TextView tvPauseTime = ViewBindings.findChildViewById(rootView, R.id.tv_pause_time_item);
        if (tvPauseTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_pause_time_item));
        }
        // Fails with ClassCastException if the layout's top element is not a LinearLayout.
        return new ItemPauseTimeBinding((LinearLayout) rootView, tvPauseTime);
    }
}
