/*
 * Runs one of two follow-up actions, chosen by type. Type 0 reports a Throwable to a
 * RideEndViewModel. Any other type stores a HasOpenAndKeepResponse on the locally saved user and
 * copies its open journey id and bike id. It then saves the user and updates Firebase Analytics
 * with the user id and, when one is stored, the hash id. Storage is written before any analytics
 * call, so a failure in analytics cannot stop the save.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.models.User;
import app.talvelor.bike.models.keepAndHasJourney.HasOpenAndKeepResponse;
import app.talvelor.bike.models.keepAndHasJourney.HasOpenJourneyResponse;
import app.talvelor.bike.util.LocalStorage;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class JourneyStatusTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object extra;

    public JourneyStatusTask(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((RideEndViewModel) this.target).showErrorMessage((RideEndViewModel) this.target, (Throwable) this.extra);
                return;
            default:
                HasOpenAndKeepResponse hasOpenAndKeepResponse = (HasOpenAndKeepResponse) this.target;
                LocalStorage instance = LocalStorage.getInstance(YuluConsumerApplication.getInstance());
                User userFromLS = instance.getUser();
                userFromLS.setHasOpenAndKeepResponse(hasOpenAndKeepResponse);
                HasOpenJourneyResponse hasOpenJourneyResponse = hasOpenAndKeepResponse.getHasOpenJourneyResponse();
                // When there is no open journey, the journey id and the bike id are both set to
                // null rather than left as they were.
                userFromLS.setJourneyId(hasOpenJourneyResponse != null ? hasOpenJourneyResponse.getJourneyId() : null);
                HasOpenJourneyResponse openJourneyResponse = hasOpenAndKeepResponse.getHasOpenJourneyResponse();
                userFromLS.setBikeId(openJourneyResponse != null ? openJourneyResponse.getBikeId() : null);
                instance.saveUser(userFromLS);
                String userId = userFromLS.getId();
                // Only the analytics calls are guarded. Errors from them are recorded in
                // Crashlytics and the task then ends without rethrowing.
                try {
                    YuluConsumerApplication.getInstance().firebaseAnalytics.setUserId(userId);
                    // The hash_id property is set only if reading storage again finds a user whose
                    // hash id is not null.
                    if (LocalStorage.getInstance(YuluConsumerApplication.getInstance()).getUser() != null && LocalStorage.getInstance(YuluConsumerApplication.getInstance()).getUser().getHashId() != null) {
                        FirebaseAnalytics firebaseAnalytics = YuluConsumerApplication.getInstance().firebaseAnalytics;
                        String hashId = LocalStorage.getInstance(YuluConsumerApplication.getInstance()).getUser().getHashId();
                        firebaseAnalytics.setUserProperty("hash_id", hashId);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    return;
                }
        }
    }
}
