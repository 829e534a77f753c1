/*
 * Handles a choice in a rating bottom sheet. The chosen option sets a default question code on the
 * replies fragment's ratings, submits it with FreshDeskRepliesFragment.submitRating and closes the
 * sheet.
 */
package app.talvelor.bike.ui.freshdesk;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class QuestionOptionClickListener implements View.OnClickListener {
    public final int option;
    public final FreshDeskRepliesFragment owner;
    public final BottomSheetDialog dialog;

    public QuestionOptionClickListener(FreshDeskRepliesFragment fragment, BottomSheetDialog bottomSheetDialog, int option) {
        this.option = option;
        this.owner = fragment;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        FreshDeskRepliesFragment fragment = this.owner;
        // Option 0 stores 103, option 1 stores 100, and any other value falls through to -103. The
        // code has to be set before submitRating is called.
        switch (this.option) {
            case 0:
                fragment.ratings.setDefaultQuestion(103);
                FreshDeskRepliesFragment.submitRating(fragment);
                dialog.dismiss();
                return;
            case 1:
                fragment.ratings.setDefaultQuestion(100);
                FreshDeskRepliesFragment.submitRating(fragment);
                dialog.dismiss();
                return;
            default:
                fragment.ratings.setDefaultQuestion(-103);
                FreshDeskRepliesFragment.submitRating(fragment);
                dialog.dismiss();
                return;
        }
    }
}
