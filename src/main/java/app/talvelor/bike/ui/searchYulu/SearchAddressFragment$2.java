/*
 * Debounces typing in the search box. Each qualifying edit removes any pending message with code
 * 100 from the fragment's handler and queues a new one carrying the text. Only text that stays
 * unchanged for 300 ms reaches the handler.
 */
package app.talvelor.bike.ui.searchYulu;

import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class SearchAddressFragment$2 implements TextWatcher {
    public final SearchAddressFragment fragment;

    public SearchAddressFragment$2(SearchAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s.toString())) {
            // Only text longer than three characters schedules a search: "abcd" does, "abc" does
            // not. Shorter or emptied text also leaves any earlier queued message in place.
            if (s.toString().length() > 3) {
                SearchAddressFragment fragment1 = this.fragment;
                fragment1.searchHandler.removeMessages(100);
                Message msg = fragment1.searchHandler.obtainMessage(100, s.toString());
                fragment1.searchHandler.sendMessageDelayed(msg, 300);
            }
        }
    }
}
