package app.talvelor.bike.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;

/**
 * Holds the views of the payment transaction dialog; the transaction image must exist but is not
 * kept.
 */
public final class DialogPaymentTransactionBinding implements ViewBinding {
    public final AppCompatButton gotItButton;
    public final TextView headerText;
    public final LinearLayout rootLayout;
    public final TextView transactionIdText;

    public DialogPaymentTransactionBinding(LinearLayout rootView, AppCompatButton appCompatButton, TextView textView, TextView textView2) {
        this.rootLayout = rootView;
        this.gotItButton = appCompatButton;
        this.headerText = textView;
        this.transactionIdText = textView2;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static DialogPaymentTransactionBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.dialog_payment_transaction, null, false);
        int i = R.id.btn_got_it;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btn_got_it);
        if (appCompatButton != null) {
            // iv_transaction is required only as a presence check; if it is missing, the else
            // branch sets i to its ID.
            if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_transaction)) != null) {
                i = R.id.tv_transaction_header;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_transaction_header);
                if (textView != null) {
                    i = R.id.tv_transaction_id;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_transaction_id);
                    if (textView2 != null) {
                        // The header and transaction ID texts are passed in that order, matching
                        // the constructor's parameters.
                        return new DialogPaymentTransactionBinding((LinearLayout) inflate, appCompatButton, textView, textView2);
                    }
                }
            } else {
                i = R.id.iv_transaction;
            }
        }
        // Reached when any required view is missing; i names it.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogPaymentTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_payment_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPaymentTransactionBinding bind(@NonNull View rootView) {
        AppCompatButton appCompatButton = ViewBindings.findChildViewById(rootView, R.id.btn_got_it);
        if (appCompatButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_got_it));
        }
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.tv_transaction_header);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_transaction_header));
        }
        TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.tv_transaction_id);
        if (textView2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_transaction_id));
        }
        return new DialogPaymentTransactionBinding((LinearLayout) rootView, appCompatButton, textView, textView2);
    }
}
