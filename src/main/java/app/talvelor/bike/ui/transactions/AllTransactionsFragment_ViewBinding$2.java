/*
 * Click listener for the request view bound in AllTransactionsFragment_ViewBinding; after
 * ButterKnife's debouncing, each click calls refundDailog on the fragment.
 */
package app.talvelor.bike.ui.transactions;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AllTransactionsFragment_ViewBinding$2 extends DebouncingOnClickListener {
    public final AllTransactionsFragment target;

    public AllTransactionsFragment_ViewBinding$2(AllTransactionsFragment target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        target.refundDailog();
    }
}
