/*
 * Receives the result of a Play review-info request for the rate-us dialog. On success it hands
 * the ReviewInfo to the dialog. On failure or cancellation it logs the task's exception with
 * Timber and leaves the dialog's review info unchanged.
 */
package app.talvelor.bike.ui.dialog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import timber.log.Timber;

public final class RateUsReviewCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final RateUsOnPlayStoreDialog dialog;

    public RateUsReviewCompleteListener(RateUsOnPlayStoreDialog rateUsOnPlayStoreDialog) {
        this.dialog = rateUsOnPlayStoreDialog;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task<ReviewInfo> task) {
        RateUsOnPlayStoreDialog this$0 = this.dialog;
        // getResult is read only after isSuccessful, because on a failed task it would throw.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            this$0.setReviewInfo(reviewInfo);
            return;
        }
        Timber.e(task.getException());
    }
}
