/*
 * Binds the fragment_wynn_fault_popup layout, a ConstraintLayout root holding one AppCompatButton,
 * to typed fields. Inflating creates the tree, optionally adds it to a parent, and hands the root
 * to bind, which resolves report_button and stops with a NullPointerException naming the id if the
 * button is not found. getRoot returns the same ConstraintLayout for the host to show.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentWynnFaultPopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton reportButton;

  public FragmentWynnFaultPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton reportButton) {
    this.rootView = rootView;
    this.reportButton = reportButton;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

    @NonNull
    public static FragmentWynnFaultPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWynnFaultPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes layout params here; the optional addView below does
        // the attaching, so the returned root is always the layout's own.
        View root = inflater.inflate(R.layout.fragment_wynn_fault_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWynnFaultPopupBinding bind(@NonNull View rootView) {
        // Only report_button is looked up, so other views in the layout are not reachable through
        // this binding.
        AppCompatButton reportButton = ViewBindings.findChildViewById(rootView, R.id.report_button);
        if (reportButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.report_button));
        }
        // Example: if report_button is absent, the message ends with
        // app.talvelor.bike:id/report_button, read through getResourceName.
        return new FragmentWynnFaultPopupBinding((ConstraintLayout) rootView, reportButton);
    }
}
