/*
 * Binds fragment_wynn_hazard_popup and keeps its report-fault and retry buttons. Two construction
 * paths exist. The two-argument inflate checks six child ids inside a labeled block and builds the
 * binding itself, never attaching the root; the other inflate overloads go through bind, which
 * checks only the two stored buttons. Both paths throw a NullPointerException naming the first id
 * they fail to find, and both hand the layout's root, cast to ConstraintLayout, to the
 * constructor.
 */
package app.talvelor.bike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;

public final class FragmentWynnHazardPopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton reportFaultButton;

  @NonNull
  public final AppCompatButton retryButton;

  public FragmentWynnHazardPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton reportFaultButton, @NonNull AppCompatButton retryButton) {
    this.rootView = rootView;
    this.reportFaultButton = reportFaultButton;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWynnHazardPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passes false so the result is the layout's root, not parent; this overload never attaches
    // it, leaving that to the caller.
    View root = inflater.inflate(R.layout.fragment_wynn_hazard_popup, parent, false);
    // id is assigned just before each lookup, so a break out of the block leaves it holding the id
    // that failed, and the code after the block reads it to build the message.
    int id;
    missingId: {
      id = R.id.btn_report_fault;
      AppCompatButton reportFaultButton = ViewBindings.findChildViewById(root, R.id.btn_report_fault);
      if (reportFaultButton == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      AppCompatButton retryButton = ViewBindings.findChildViewById(root, R.id.btn_retry);
      if (retryButton == null) {
        break missingId;
      }

      // ivCaution, llActions, tvSubTitle and tvTitle must be present on this path but are not
      // stored; a layout lacking any of them passes bind yet fails here.
      id = R.id.ivCaution;
      AppCompatImageButton ivCaution = ViewBindings.findChildViewById(root, R.id.ivCaution);
      if (ivCaution == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(root, R.id.ll_actions);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(root, R.id.tvSubTitle);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(root, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the four extra views are dropped after the
      // check.
      return new FragmentWynnHazardPopupBinding((ConstraintLayout) root, reportFaultButton,
          retryButton);
    }
    // Example: with btn_retry absent, id still holds R.id.btn_retry, and the message ends with
    // app.talvelor.bike:id/btn_retry.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @NonNull
    public static FragmentWynnHazardPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the three-argument overload and so through bind, not through the
        // two-argument inflate above, so only the two buttons are checked.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWynnHazardPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_wynn_hazard_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWynnHazardPopupBinding bind(@NonNull View rootView) {
        // The buttons are checked in this order, so when both are absent the message names
        // btn_report_fault.
        AppCompatButton reportFaultButton = ViewBindings.findChildViewById(rootView, R.id.btn_report_fault);
        if (reportFaultButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_report_fault));
        }
        AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, R.id.btn_retry);
        if (retryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_retry));
        }
        return new FragmentWynnHazardPopupBinding((ConstraintLayout) rootView, reportFaultButton, retryButton);
    }
}
