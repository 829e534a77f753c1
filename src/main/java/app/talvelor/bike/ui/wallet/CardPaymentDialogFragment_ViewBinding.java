/*
 * Binds CardPaymentDialogFragment's card-entry fields, card and CVV images, title and buttons to
 * views in an inflated layout. Clicks on the continue and back buttons are routed to
 * startPayuCardPayment and backClick. Every lookup is required, so a layout missing any of these
 * ids fails in the constructor with an error naming the field or method. unbind clears the nine
 * view fields and both click listeners, and it throws IllegalStateException if called a second
 * time.
 */
package app.talvelor.bike.ui.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CardPaymentDialogFragment_ViewBinding implements Unbinder {
  public CardPaymentDialogFragment target;

  public View continueView;

  public View backView;

  @UiThread
  public CardPaymentDialogFragment_ViewBinding(final CardPaymentDialogFragment target, View view) {
    this.target = target;

    target.nameOnCardEditText = Utils.findRequiredViewAsType(view, R.id.edit_text_name_on_card, "field 'nameOnCardEditText'", EditText.class);
    target.cardNumberEditText = Utils.findRequiredViewAsType(view, R.id.edit_text_card_number, "field 'cardNumberEditText'", EditText.class);
    target.cardCvvEditText = Utils.findRequiredViewAsType(view, R.id.edit_text_card_cvv, "field 'cardCvvEditText'", EditText.class);
    target.cardExpiryMonthEditText = Utils.findRequiredViewAsType(view, R.id.edit_text_expiry_month, "field 'cardExpiryMonthEditText'", EditText.class);
    target.cardExpiryYearEditText = Utils.findRequiredViewAsType(view, R.id.edit_text_expiry_year, "field 'cardExpiryYearEditText'", EditText.class);
    target.cardImage = Utils.findRequiredViewAsType(view, R.id.image_card_type, "field 'cardImage'", ImageView.class);
    target.cvvImage = Utils.findRequiredViewAsType(view, R.id.image_cvv, "field 'cvvImage'", ImageView.class);
    // btnContinue is looked up once as a plain View so that the same instance both fills the field
    // and carries the click listener; castView then fails with a message if that view is not an
    // AppCompatButton.
    View continueView = Utils.findRequiredView(view, R.id.btnContinue, "field 'btnContinue' and method 'startPayuCardPayment'");
    target.btnContinue = Utils.castView(continueView, R.id.btnContinue, "field 'btnContinue'", AppCompatButton.class);
    this.continueView = continueView;
    continueView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startPayuCardPayment();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    // The back button has no field in the fragment, only a click handler, so its view is kept here
    // alone for unbind to detach.
    backView = Utils.findRequiredView(view, R.id.iv_back, "method 'backClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets the method clear this.target at once and still null
    // the fragment's fields; no text watchers are bound here, so only the two click listeners need
    // detaching.
    CardPaymentDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameOnCardEditText = null;
    target.cardNumberEditText = null;
    target.cardCvvEditText = null;
    target.cardExpiryMonthEditText = null;
    target.cardExpiryYearEditText = null;
    target.cardImage = null;
    target.cvvImage = null;
    target.btnContinue = null;
    target.tvTitle = null;

    continueView.setOnClickListener(null);
    continueView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
