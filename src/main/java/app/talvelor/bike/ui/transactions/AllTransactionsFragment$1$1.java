/*
 * Runnable posted by the load-more scroll listener; when run, it requests the next page unless
 * paginationSkip is -1.
 */
package app.talvelor.bike.ui.transactions;

class AllTransactionsFragment$1$1 implements Runnable {
    public final AllTransactionsFragment$1 scrollListener;

    public AllTransactionsFragment$1$1(AllTransactionsFragment$1 scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public final void run() {
        if (this.scrollListener.fragment.paginationSkip != -1)
            this.scrollListener.fragment.loadTransactions();
    }
}
