/*
 * Connects IdentityVerificationFragment's annotated fields to views in the given root and wires
 * tv_no_aadhar's click to noAadharOptionChoose. unbind undoes both steps. Because one view serves
 * as both a field and a click target, the view is also kept in noAadharView so unbind can detach
 * its listener.
 */
package app.talvelor.bike.ui.userKyc;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IdentityVerificationFragment_ViewBinding implements Unbinder {
  public IdentityVerificationFragment target;

  public View noAadharView;

  public IdentityVerificationFragment_ViewBinding(final IdentityVerificationFragment target,
      View source) {
    this.target = target;

    View view;
    target.rv_id_to_verify = Utils.findRequiredViewAsType(source, R.id.rv_id_to_verify, "field 'rv_id_to_verify'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // One lookup serves both the field and the click handler, so the failure message names both.
    view = Utils.findRequiredView(source, R.id.tv_no_aadhar, "field 'tv_no_aadhar' and method 'noAadharOptionChoose'");
    target.tv_no_aadhar = Utils.castView(view, R.id.tv_no_aadhar, "field 'tv_no_aadhar'", AppCompatTextView.class);
    noAadharView = view;
    // DebouncingOnClickListener ignores repeat clicks that come before it re-enables, so a quick
    // double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.noAadharOptionChoose();
      }
    });
  }

  @Override
  public void unbind() {
    IdentityVerificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a second unbind throws at the check above.
    this.target = null;

    target.rv_id_to_verify = null;
    target.progressBar = null;
    target.tv_no_aadhar = null;

    // The anonymous listener holds target, so removing it stops the view from keeping the fragment
    // reachable.
    noAadharView.setOnClickListener(null);
    noAadharView = null;
  }
}
