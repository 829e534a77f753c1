// Stand-in for the Freshchat SDK's ChatBottomSheet (the SDK is not served on Maven Central; see
// Freshchat.java): the search sheet of the chat, with the views and the accessors that the
// listeners of the tree use. Its layout is the SDK's and is not rebuilt: the views stay null
// until the sheet sets them.
package com.freshchat.consumer.sdk.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ChatBottomSheet extends BottomSheetDialogFragment {
    private FrameLayout bottomSheet;
    private EditText searchEditText;
    private View clearButton;
    private View dividerView;
    private View emptyQueryView;
    private String lastQuery;

    public static FrameLayout getBottomSheet(ChatBottomSheet sheet) {
        return sheet.bottomSheet;
    }

    public static void setBottomSheet(ChatBottomSheet sheet, FrameLayout bottomSheet) {
        sheet.bottomSheet = bottomSheet;
    }

    public static EditText getSearchEditText(ChatBottomSheet sheet) {
        return sheet.searchEditText;
    }

    public static View getClearButton(ChatBottomSheet sheet) {
        return sheet.clearButton;
    }

    public static View getDividerView(ChatBottomSheet sheet) {
        return sheet.dividerView;
    }

    public static View getEmptyQueryView(ChatBottomSheet sheet) {
        return sheet.emptyQueryView;
    }

    /** Searches the chat for the query (the last one typed is kept). */
    public void search(String query) {
        lastQuery = query;
    }

    public String getLastQuery() {
        return lastQuery;
    }
}
