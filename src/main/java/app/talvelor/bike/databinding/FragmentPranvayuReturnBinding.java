/*
 * Binds fragment_pranvayu_return, a RelativeLayout root with one required AppCompatButton found by
 * the id bt_return and stored as bUnderstandging. Both inflate forms end in bind, which throws a
 * NullPointerException naming bt_return if that view is missing.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class FragmentPranvayuReturnBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final AppCompatButton bUnderstandging;

    /** The same view as {@link #bUnderstandging}, under the name its callers use. */
    public final AppCompatButton returnButton;

  public FragmentPranvayuReturnBinding(RelativeLayout rootView,
      AppCompatButton bUnderstandging) {
    this.rootView = rootView;
    this.bUnderstandging = bUnderstandging;
        this.returnButton = this.bUnderstandging;
  }

  @Override
  public final RelativeLayout getRoot() {
    return rootView;
  }

    @NonNull
    public static FragmentPranvayuReturnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPranvayuReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; addView below does it when asked, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_pranvayu_return, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPranvayuReturnBinding bind(@NonNull View rootView) {
        AppCompatButton bUnderstandging = ViewBindings.findChildViewById(rootView, R.id.bt_return);
        if (bUnderstandging == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bt_return));
        }
        // The root must be a RelativeLayout, or this cast throws ClassCastException.
        return new FragmentPranvayuReturnBinding((RelativeLayout) rootView, bUnderstandging);
    }
}
