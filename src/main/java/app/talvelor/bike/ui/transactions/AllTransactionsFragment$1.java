/*
 * Endless-scroll listener for the transaction list. When the base listener signals load more, it
 * posts a Runnable to the RecyclerView, so the page load and its adapter insert run after the
 * current scroll callback.
 */
package app.talvelor.bike.ui.transactions;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.talvelor.bike.customView.EndlessRecyclerOnScrollListener;

class AllTransactionsFragment$1 extends EndlessRecyclerOnScrollListener {
    public final AllTransactionsFragment fragment;

    public AllTransactionsFragment$1(AllTransactionsFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        fragment.rv_all_transactions.post(new AllTransactionsFragment$1$1(this));
    }
}
