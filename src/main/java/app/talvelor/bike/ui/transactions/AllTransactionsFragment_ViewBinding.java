/*
 * Binds the fragment's views and click handlers from an inflated layout, and clears them again.
 * The constructor looks up each required view by id and assigns it to the matching fragment field.
 * It then attaches the two debounced click listeners and keeps their views so that unbind can
 * detach them. unbind nulls the fragment's view fields and removes the listeners; calling it a
 * second time throws.
 */
package app.talvelor.bike.ui.transactions;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

public class AllTransactionsFragment_ViewBinding implements Unbinder {
    public AllTransactionsFragment target;

    public View backView;

    public View requestView;

    @UiThread
    public AllTransactionsFragment_ViewBinding(final AllTransactionsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // string names the field in that error.
        target.rv_all_transactions = Utils.findRequiredViewAsType(source, R.id.rv_all_transactions, "field 'rv_all_transactions'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.mShimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'mShimmerViewContainer'", ShimmerFrameLayout.class);
        target.tv_transactions_not_available = Utils.findRequiredViewAsType(source, R.id.tv_transactions_not_available, "field 'tv_transactions_not_available'", AppCompatTextView.class);
        target.iv_transaction_not_available = Utils.findRequiredViewAsType(source, R.id.iv_transaction_not_available, "field 'iv_transaction_not_available'", AppCompatImageView.class);
        target.refundLayout = Utils.findRequiredViewAsType(source, R.id.refundLayout, "field 'refundLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackPressClick'");
        // The view is kept so that unbind can remove its listener later.
        backView = view;
        view.setOnClickListener(new AllTransactionsFragment_ViewBinding$1(target));
        view = Utils.findRequiredView(source, R.id.tvRequest, "method 'refundDailog'");
        requestView = view;
        view.setOnClickListener(new AllTransactionsFragment_ViewBinding$2(target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AllTransactionsFragment target = this.target;
        // The target reference serves as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_all_transactions = null;
        target.tvTitle = null;
        target.mShimmerViewContainer = null;
        target.tv_transactions_not_available = null;
        target.iv_transaction_not_available = null;
        target.refundLayout = null;

        // Removing the listeners drops their references to the fragment.
        backView.setOnClickListener(null);
        backView = null;
        requestView.setOnClickListener(null);
        requestView = null;

    }
}
