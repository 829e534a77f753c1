/*
 * Drives the download UI from a Boolean loading flag: true blocks clicks on the download button
 * and shows the progress bar, and false does the reverse.
 */
package app.talvelor.bike.ui.transactionsV2.fragments

import android.view.View

internal class TransactionDetailFragmentInitObserversClosure2(
    val transactionDetailFragment: TransactionDetailFragment
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if (it) {
            // The !! throws a NullPointerException if the binding is null when a value arrives.
            transactionDetailFragment.binding!!.downloadButton.isClickable = false
            transactionDetailFragment.binding!!.progressBar.visibility = View.VISIBLE

        } else {
            transactionDetailFragment.binding!!.downloadButton.isClickable = true
            transactionDetailFragment.binding!!.progressBar.visibility = View.GONE

        }
    }

}
