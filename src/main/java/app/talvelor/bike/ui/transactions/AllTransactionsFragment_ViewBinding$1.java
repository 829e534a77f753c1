/*
 * Click listener for the back button bound by AllTransactionsFragment_ViewBinding. ButterKnife's
 * debouncing drops rapid repeat clicks before doClick calls onBackPressClick.
 */
package app.talvelor.bike.ui.transactions;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AllTransactionsFragment_ViewBinding$1 extends DebouncingOnClickListener {
    public final AllTransactionsFragment target;

    public AllTransactionsFragment_ViewBinding$1(AllTransactionsFragment target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        target.onBackPressClick();
    }
}
