/*
 * A click listener whose onClick takes no action when a view is clicked.
 */
package app.talvelor.bike.ui.transactions;

import android.view.View;

class AllTransactionsAdapterClosure implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
