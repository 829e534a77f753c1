/*
 * Completion callback for Google Play Services tasks, where the kind number picks both the
 * target's type and the follow-up action. Kind 0 takes a Play in-app review request for
 * MapWithJourneyActivity and either launches the review flow or opens the store listing. Kind 1
 * reacts to an anonymous Firebase sign-in in OnBoardingActivity by fetching the user's ID token.
 * Kind 2 activates fetched remote config values. Any other kind forwards the task to MoEngage's
 * Firebase token registration. The target is cast per kind, so each kind must be paired with a
 * matching target.
 */
package app.talvelor.bike.ui.dashboard;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.talvelor.bike.ui.cameraX.FirebaseCallbackListener;
import app.talvelor.bike.ui.onboarding.FirebaseTokenCompleteListener;
import app.talvelor.bike.ui.onboarding.OnBoardingActivity;
import app.talvelor.bike.util.FireBaseRemoteConfigUtil;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.moengage.firebase.internal.TokenRegistrationHandler;

import timber.log.Timber;

public final class TaskCompleteHandler implements OnCompleteListener {
    public final int kind;
    public final Object target;

    public TaskCompleteHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        // Stays null unless OnBoardingActivity already holds an auth instance, so kind 1 depends
        // on that field being set before sign-in completes.
        FirebaseAuth firebaseAuth = null;
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0: {
                MapWithJourneyActivity activity = (MapWithJourneyActivity) target;
                if (task.isSuccessful()) {
                    // Caches the ReviewInfo on the activity. A failed request leaves any earlier
                    // cached value in place, and that older value is used below.
                    activity.reviewInfo = (ReviewInfo) task.getResult();
                } else {
                    Exception exception = task.getException();
                    Timber.e(exception);
                }
                ReviewInfo reviewInfo = activity.reviewInfo;
                // Stays null unless a review flow is launched, which is how the store-page
                // fallback below detects that there was no ReviewInfo.
                Object reviewFlowResult = null;
                if (reviewInfo != null) {
                    Task reviewFlow = activity.getReviewManager().launchReviewFlow(activity, reviewInfo);
                    MapWithJourneyActivityCheckAndShowInAppRatingClosure1x1x1 onReviewShown = MapWithJourneyActivityCheckAndShowInAppRatingClosure1x1x1.INSTANCE;
                    // The success listener runs the shared closure once the review flow task
                    // finishes.
                    reviewFlowResult = reviewFlow.addOnSuccessListener(new FirebaseCallbackListener(onReviewShown, 2));
                }
                // No in-app review available: open the store page instead
                if (reviewFlowResult == null) {
                    try {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=app.yulu.bike&hl=en_IN")));
                    } catch (ActivityNotFoundException unused) {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=app.yulu.bike&hl=en_IN")));
                    }
                }
                return;
            }
            case 1: {
                OnBoardingActivity activity = (OnBoardingActivity) target;
                if (task.isSuccessful()) {
                    Timber.d("signInAnonymously:success");
                    FirebaseAuth storedAuth = activity.firebaseAuth;
                    if (storedAuth != null) {
                        firebaseAuth = storedAuth;
                    }
                    FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
                    if (firebaseUser != null) {
                        // Passing false returns the cached token and refreshes it only if it has
                        // expired; the listener receives both the activity and the original
                        // sign-in task.
                        Task tokenTask = firebaseUser.getIdToken(false);
                        if (tokenTask != null) {
                            tokenTask.addOnCompleteListener(new FirebaseTokenCompleteListener(activity, task));
                        }
                    }
                } else {
                    // Failure is only logged, and the sign-in is not retried here.
                    Timber.d("signInAnonymously:failure%s", String.valueOf(task.getException()));
                }
                return;
            }
            case 2: {
                FireBaseRemoteConfigUtil configUtil = (FireBaseRemoteConfigUtil) target;
                FirebaseRemoteConfig firebaseRemoteConfig = configUtil.remoteConfig;
                try {
                    if (task.isSuccessful() && task.isSuccessful()) {
                        firebaseRemoteConfig.getString("TESTING");
                        // activate() makes the fetched values visible to the getters; until it
                        // runs, reads keep returning the previously active values.
                        firebaseRemoteConfig.activate();
                        return;
                    }
                    return;
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    return;
                }
            }
            default:
                // In this branch the target must be a Context, and the static call takes over all
                // further handling of the task.
                TokenRegistrationHandler.a((Context) target, task);
                return;
        }
    }
}
