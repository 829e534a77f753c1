/*
 * Click handler for the back icon that calls the fragment's onBackPress. DebouncingOnClickListener
 * ignores clicks that come in quick succession.
 */
package app.talvelor.bike.ui.searchYulu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchAddressFragment_ViewBinding$1 extends DebouncingOnClickListener {
    public final SearchAddressFragment target;

    public SearchAddressFragment_ViewBinding$1(SearchAddressFragment target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        this.target.onBackPress();
    }
}
