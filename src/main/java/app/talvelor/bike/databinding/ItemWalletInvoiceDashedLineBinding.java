/*
 * Binds item_wallet_invoice_dashed_line, which exposes only its ConstraintLayout root. bind looks
 * up no children, so it never throws the missing-view error; it fails only with a
 * ClassCastException if the root is another type.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemWalletInvoiceDashedLineBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * No child views are held; the root is the only reference kept.
     */
    public ItemWalletInvoiceDashedLineBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWalletInvoiceDashedLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it after an
     * unattached inflate.
     */
    @NonNull
    public static ItemWalletInvoiceDashedLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_wallet_invoice_dashed_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast is the only check made, so any view tree whose root is a ConstraintLayout is
     * accepted.
     */
    @NonNull
    public static ItemWalletInvoiceDashedLineBinding bind(@NonNull View rootView) {
        return new ItemWalletInvoiceDashedLineBinding((ConstraintLayout) rootView);
    }
}
