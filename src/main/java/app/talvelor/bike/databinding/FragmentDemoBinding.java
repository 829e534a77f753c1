/*
 * Binds fragment_demo, a ConstraintLayout root that holds one required AppCompatButton. The button
 * is found by the id btn_continue and exposed as demoButton. Both inflate forms end in bind, which
 * throws a NullPointerException naming btn_continue if it is absent.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentDemoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton demoButton;

    /** The same view as {@link #rootView}, under the name its callers use. */
    public final ConstraintLayout rootLayout;

  public FragmentDemoBinding(ConstraintLayout rootView,
      AppCompatButton demoButton) {
    this.rootView = rootView;
    this.demoButton = demoButton;
        this.rootLayout = this.rootView;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }

    @NonNull
    public static FragmentDemoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so parent is never dereferenced and the view comes back
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, since it is dereferenced when
        // attaching below.
        View root = inflater.inflate(R.layout.fragment_demo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDemoBinding bind(@NonNull View rootView) {
        AppCompatButton demoButton = ViewBindings.findChildViewById(rootView, R.id.btn_continue);
        if (demoButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_continue));
        }
        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new FragmentDemoBinding((ConstraintLayout) rootView, demoButton);
    }
}
