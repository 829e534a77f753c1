package app.talvelor.bike.ui.onboarding;

import android.app.PendingIntent;

import androidx.activity.result.IntentSenderRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the phone number hint's intent (Play services' sign-in client) and shows the hint
 * picker through the sheet's intent-sender launcher; a failed request gives null and nothing opens.
 */
public final class UserExistsFragmentV2$obtainUsersPhoneNumber$1 implements Function1<Object, Unit> {
    public final UserExistsFragmentV2 fragment;

    public UserExistsFragmentV2$obtainUsersPhoneNumber$1(UserExistsFragmentV2 userExistsFragmentV2) {
        this.fragment = userExistsFragmentV2;
    }

    @Override
    public final Unit invoke(Object result) {
        if (result instanceof PendingIntent) {
            IntentSenderRequest request = new IntentSenderRequest.Builder((PendingIntent) result).build();
            this.fragment.getActivityResultLauncher().launch(request);
        }
        return Unit.INSTANCE;
    }
}
