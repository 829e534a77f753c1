/*
 * Stores the Firebase ID token once the token task completes, so later requests can read it from
 * registration preferences. The activity supplies the LocalStorage that holds those preferences,
 * and nothing is written when the task fails.
 */
package app.talvelor.bike.ui.onboarding;

import android.content.SharedPreferences;

import app.talvelor.bike.util.LocalStorage;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;

import timber.log.Timber;

public final class FirebaseTokenCompleteListener implements OnCompleteListener {
    public final OnBoardingActivity activity;
    public final Task task;

    public FirebaseTokenCompleteListener
            (OnBoardingActivity onBoardingActivity, Task task) {
        this.activity = onBoardingActivity;
        this.task = task;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            Timber.d("FirebaseToken received");

            LocalStorage localStorage = this.activity.getLocalStorage();
            String token = ((GetTokenResult) task.getResult()).getToken();
            SharedPreferences.Editor editor = localStorage.regPrefs.edit();
            // The "Bearer " prefix is saved along with the token, so readers get a ready-made
            // Authorization value; String.valueOf turns a null token into "Bearer null" rather
            // than throwing.
            editor.putString("FIREBASE_AUTH_TOKEN", "Bearer ".concat(String.valueOf(token)));
            editor.apply();
            return;
        }
        Timber.d("tokenFailed:failure%s", String.valueOf(this.task.getException()));
    }
}
