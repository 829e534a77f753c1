package app.talvelor.bike.ui.freshdesk;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Maps the tapped option to a default question code and posts it. Option 0 sends 103, option 1
 * sends 100, and any other value sends -103. The sheet is dismissed after posting in every case.
 */
public final class QuestionOptionClickListener implements View.OnClickListener {
    public final int option;
    public final FreshDeskRepliesFragment$3 owner;
    public final BottomSheetDialog dialog;

    public QuestionOptionClickListener(FreshDeskRepliesFragment$3 fragment$3, BottomSheetDialog bottomSheetDialog, int i) {
        this.option = i;
        this.owner = fragment$3;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        FreshDeskRepliesFragment fragment = this.owner.fragment;
        switch (this.option) {
            case 0:
                fragment.questionRequest.setDefaultQuestion(103);
                FreshDeskRepliesFragment.postDefaultQuestion(fragment);
                dialog.dismiss();
                return;
            case 1:
                fragment.questionRequest.setDefaultQuestion(100);
                FreshDeskRepliesFragment.postDefaultQuestion(fragment);
                dialog.dismiss();
                return;
            default:
                fragment.questionRequest.setDefaultQuestion(-103);
                FreshDeskRepliesFragment.postDefaultQuestion(fragment);
                dialog.dismiss();
                return;
        }
    }
}
