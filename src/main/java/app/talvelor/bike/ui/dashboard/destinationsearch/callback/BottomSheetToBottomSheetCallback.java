/*
 * Callback for a sheet to report updated suggestion items and its own opening and closing.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.callback;

import java.util.ArrayList;

public interface BottomSheetToBottomSheetCallback {

    void onItemsUpdated(ArrayList suggestionList);

    void onSheetOpened();

    void onSheetClosed();
}
