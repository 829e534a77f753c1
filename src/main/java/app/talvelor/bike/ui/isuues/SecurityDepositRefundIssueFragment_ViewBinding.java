/*
 * Connects the fragment's title, comment, email and submit fields to views in its layout and
 * routes taps on the submit and back views to submitIssuesChangesToServer and backPress. Every
 * lookup is required, so a missing id throws while binding. unbind nulls the fields, detaches both
 * click listeners and throws if called a second time.
 */
package app.talvelor.bike.ui.isuues;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SecurityDepositRefundIssueFragment_ViewBinding implements Unbinder {
   public SecurityDepositRefundIssueFragment target;

   /**
    * Kept so that unbind can remove the listener set on it.
    */
   public View submitView;

   public View backView;

   @UiThread
   public SecurityDepositRefundIssueFragment_ViewBinding(final SecurityDepositRefundIssueFragment target,
         View source) {
      this.target = target;

      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
      target.etComments = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComments'", AppCompatEditText.class);
      target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", AppCompatEditText.class);
      // One lookup serves both the btnSubmit field and its click handler, and castView then checks
      // that the view is an AppCompatButton.
      View view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'submitIssuesChangesToServer'");
      target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", AppCompatButton.class);
      submitView = view;
      // DebouncingOnClickListener drops rapid repeat taps, on top of the button disabling done in
      // submitIssuesChangesToServer.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.submitIssuesChangesToServer();
          }
      });
      view = Utils.findRequiredView(source, R.id.iv_back, "method 'backPress'");
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.backPress();
          }
      });
   }

   @CallSuper
   @Override
   public void unbind() {
      SecurityDepositRefundIssueFragment target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.tvTitle = null;
      target.etComments = null;
      target.etEmail = null;
      target.btnSubmit = null;

      // Clearing the listeners stops the anonymous handlers from keeping the fragment reachable
      // through these views.
      submitView.setOnClickListener(null);
      submitView = null;
      backView.setOnClickListener(null);
      backView = null;
   }
}
