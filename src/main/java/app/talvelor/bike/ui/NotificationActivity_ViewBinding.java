/*
 * Binds the views and click handlers that NotificationActivity declares with @BindView and
 * @OnClick, and clears them again in unbind. The constructor looks up each required view in
 * source, assigns it to the activity's fields and wraps the three clickable views in debouncing
 * listeners. Those views are kept here so unbind can detach the listeners.
 */
package app.talvelor.bike.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NotificationActivity_ViewBinding implements Unbinder {
  public NotificationActivity target;

  public View viewAgree;

  public View viewDisAgree;

  public View viewBack;

  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type, and the
    // description string is used in that error.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.viewAgree, "field 'viewAgree' and method 'onAgreeClick'");
    target.viewAgree = Utils.castView(view, R.id.viewAgree, "field 'viewAgree'", AppCompatTextView.class);
    viewAgree = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on agree leads
    // to one onAgreeClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgreeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewDisAgree, "field 'viewDisAgree' and method 'disAgreeClick'");
    target.viewDisAgree = Utils.castView(view, R.id.viewDisAgree, "field 'viewDisAgree'", AppCompatTextView.class);
    viewDisAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.disAgreeClick();
      }
    });
    target.toolbar = Utils.findRequiredView(source, R.id.toobar_new, "field 'toolbar'");
    // iv_back has only a click binding and no field, so it is kept solely in viewBack.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'finishActivity'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishActivity();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvTitle = null;
    target.progressBar = null;
    target.viewAgree = null;
    target.viewDisAgree = null;
    target.toolbar = null;

    // Detaching the listeners releases the anonymous classes that hold target.
    viewAgree.setOnClickListener(null);
    viewAgree = null;
    viewDisAgree.setOnClickListener(null);
    viewDisAgree = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
