/*
 * Wraps dialog_payment_transaction, a LinearLayout root with a got-it button, a header text and a
 * transaction-ID text. The one-argument inflate requires four children, including iv_transaction,
 * which it checks but does not keep. bind, reached through the three-argument inflate, requires
 * only the three kept views. Both raise NullPointerException naming the first missing child in
 * their own order of checks.
 */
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
 * The image checked during inflation has no field here; only the button, the two texts and the
 * root are kept.
 */
public final class DialogPaymentTransactionBinding implements ViewBinding {
    public final AppCompatButton gotItButton;
    public final TextView headerText;
    public final LinearLayout rootLayout;
    public final TextView transactionIdText;

    /**
     * headerText and transactionIdText are both TextView, so their order must match the parameters
     * or the two fields swap silently.
     */
    public DialogPaymentTransactionBinding(LinearLayout rootView, AppCompatButton gotItButton, TextView headerText, TextView transactionIdText) {
        this.rootLayout = rootView;
        this.gotItButton = gotItButton;
        this.headerText = headerText;
        this.transactionIdText = transactionIdText;
    }

    @Override
    public final LinearLayout getRoot() {
        // Returns the rootView given to the constructor.
        return this.rootLayout;
    }

    public static DialogPaymentTransactionBinding inflate(LayoutInflater layoutInflater) {
        // Inflates detached and runs its own checks instead of calling bind.
        View rootView = layoutInflater.inflate(R.layout.dialog_payment_transaction, null, false);
        // id starts at btn_got_it; tv_transaction_header and tv_transaction_id are stored in id
        // before their lookups.
        int id = R.id.btn_got_it;
        AppCompatButton gotItButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_got_it);
        if (gotItButton != null) {
            // iv_transaction is required only as a presence check; if it is missing, the else
            // branch sets id to its ID.
            if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_transaction)) != null) {
                id = R.id.tv_transaction_header;
                TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_transaction_header);
                if (headerText != null) {
                    id = R.id.tv_transaction_id;
                    TextView transactionIdText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_transaction_id);
                    if (transactionIdText != null) {
                        // Reached only when the button, the image and both texts were all found.
                        return new DialogPaymentTransactionBinding((LinearLayout) rootView, gotItButton, headerText, transactionIdText);
                    }
                }
            } else {
                id = R.id.iv_transaction;
            }
        }
        // Reached when any required view is missing; id names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogPaymentTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Gives the inflater parent for layout params but attaches manually below, so the view is
        // added at most once.
        View root = inflater.inflate(R.layout.dialog_payment_transaction, parent, false);
        // addView is called on parent directly, so parent must be non-null when attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind does not check iv_transaction, so this overload accepts a layout without that
        // image.
        return bind(root);
    }

    @NonNull
    public static DialogPaymentTransactionBinding bind(@NonNull View rootView) {
        // Checks the button, then the header, then the transaction ID, throwing on the first null.
        AppCompatButton gotItButton = ViewBindings.findChildViewById(rootView, R.id.btn_got_it);
        if (gotItButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_got_it));
        }
        TextView headerText = ViewBindings.findChildViewById(rootView, R.id.tv_transaction_header);
        if (headerText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_transaction_header));
        }
        TextView transactionIdText = ViewBindings.findChildViewById(rootView, R.id.tv_transaction_id);
        if (transactionIdText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_transaction_id));
        }
        // A root that is not a LinearLayout throws ClassCastException here, after all three
        // children were found.
        return new DialogPaymentTransactionBinding((LinearLayout) rootView, gotItButton, headerText, transactionIdText);
    }
}
