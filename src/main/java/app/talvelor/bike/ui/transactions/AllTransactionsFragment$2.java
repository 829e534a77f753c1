/*
 * Handles each page of user transactions requested by loadTransactions. On a successful page with
 * rows, it hides the shimmer and the empty state, stores the server's next skip, swaps the
 * trailing null placeholder for the new rows and refreshes the adapter. On an empty page or an
 * error response, it removes the last row only when that row is null. An error response's code
 * goes to handleServerError. A network failure only goes to handleError, so the placeholder stays
 * in the list.
 */
package app.talvelor.bike.ui.transactions;

import android.view.View;

import app.talvelor.bike.models.responseobjects.Transaction;
import app.talvelor.bike.models.responseobjects.TransactionsResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AllTransactionsFragment$2 implements Callback<TransactionsResponse> {
    public final AllTransactionsFragment fragment;

    public AllTransactionsFragment$2(AllTransactionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<TransactionsResponse> call, Throwable t) {
        fragment.handleError(t);
    }

    @Override
    public final void onResponse(Call<TransactionsResponse> call, Response<TransactionsResponse> response) {
        if (response.isSuccessful()) {

            fragment.mShimmerViewContainer.stopShimmer();
            fragment.mShimmerViewContainer.setVisibility(View.GONE);
            // An empty page removes the null placeholder from the list. The empty state is shown only
            // when nothing has been paged yet.
            if (((TransactionsResponse) response.body()).getTransactions() != null
                    && (((TransactionsResponse) response.body()).getTransactions()).size() > 0) {

                fragment.iv_transaction_not_available.setVisibility(View.GONE);
                fragment.tv_transactions_not_available.setVisibility(View.GONE);
                // The server's skip becomes the offset for the next request; a value of -1 stops
                // further scroll-triggered loads in the posted Runnable.
                fragment.paginationSkip = response.body().getSkip();
                ArrayList<Transaction> newList = response.body().getTransactions();
                fragment.rv_all_transactions.setVisibility(View.VISIBLE);
                // Removes the last row without checking it, relying on it being the null
                // placeholder that loadTransactions appended.
                fragment.transactions.remove(fragment.transactions.size() - 1);
                // After the removal, size() equals the removed index. For example, 6 rows with the
                // null at index 5 become 5 rows, so position 5 is notified.
                fragment.adapter.notifyItemRemoved(fragment.transactions.size());
                fragment.transactions.addAll(newList);
                fragment.adapter.notifyDataSetChanged();
            } else {
                removePlaceholder();
                if (fragment.paginationSkip == 0) {
                    fragment.iv_transaction_not_available.setVisibility(View.VISIBLE);
                    fragment.tv_transactions_not_available.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Error response: the shimmer is hidden and the placeholder dropped before the status
            // code is handed on.
            fragment.mShimmerViewContainer.stopShimmer();
            fragment.mShimmerViewContainer.setVisibility(View.GONE);
            removePlaceholder();
            fragment.handleServerError(response.code());
        }
    }

    /**
     * Removes the trailing row only when it is null, so an empty list, or one ending in a real
     * transaction, is left as is.
     */
    private void removePlaceholder() {
        int last = fragment.transactions.size() - 1;
        if (last >= 0 && fragment.transactions.get(last) == null) {
            fragment.transactions.remove(last);
            fragment.adapter.notifyItemRemoved(last);
        }
    }
}
