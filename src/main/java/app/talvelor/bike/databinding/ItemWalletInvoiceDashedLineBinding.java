package app.talvelor.bike.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * This binding holds only the root, since the layout exposes no child references.
 */
public final class ItemWalletInvoiceDashedLineBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemWalletInvoiceDashedLineBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
