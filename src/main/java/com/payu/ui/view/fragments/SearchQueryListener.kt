package com.payu.ui.view.fragments

import androidx.appcompat.widget.SearchView

/**
 * Forwards the search text to the view model on every change and on submit.
 */
class SearchQueryListener(
    private val fragment: PaymentOptionsFragment
) : SearchView.OnQueryTextListener {
    override fun onQueryTextChange(query: String): Boolean {
        fragment.searchViewModel?.search(query)
        // Returning false leaves the SearchView's default handling in place after the view model
        // has been updated.
        return false
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Submit runs the same search, so results match whether or not the text changed.
        fragment.searchViewModel?.search(query)
        return false
    }
}
