/*
 * Reacts to the zone request fragment's LiveData streams, with classId naming which stream this
 * instance observes and so how t is cast. A value of 0 treats t as a successful response and opens
 * a success bottom sheet. A value of 1 shows t as a message, and 2 records a Throwable and shows a
 * generic server error. Any other value reads t as a Boolean loading flag that shows or dismisses
 * progress. Each instance must be registered on the stream that matches its classId, or the cast
 * throws ClassCastException.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.talvelor.bike.R;
import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType;
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog;
import app.talvelor.bike.models.requestZone.ResponseForYuluZoneRequestModel;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class RequestYuluZoneObserver implements Observer {

    public final int classId;
    public final RequestYuluZoneFragment fragment;

    public RequestYuluZoneObserver(RequestYuluZoneFragment requestYuluZoneFragment, int classId) {
        this.classId = classId;
        this.fragment = requestYuluZoneFragment;
    }

    @Override
    public final void onChanged(Object t) {

        int classId = this.classId;
        RequestYuluZoneFragment requestYuluZoneFragment = this.fragment;
        switch (classId) {
            case 0:
                // Only the arrival of the response matters here; none of its contents are read.
                ResponseForYuluZoneRequestModel responseForYuluZoneRequestModel = (ResponseForYuluZoneRequestModel) t;
                RequestYuluZoneFragment.Companion companion = RequestYuluZoneFragment.companion;
                Context context = requestYuluZoneFragment.getContext();
                // Without a context, meaning the fragment is detached, no dialog is shown.
                if (context != null) {
                    // The closure built from the fragment is handed to the dialog as its callback.
                    GeneralBottomSheetDialog dialog = new GeneralBottomSheetDialog(context, BottomSheetType.SUCCESS_DIALOG.INSTANCE, new RequestYuluZoneFragmentInitLiveDataClosure1x1x1(requestYuluZoneFragment));
                    dialog.configure();
                    dialog.show();
                }
                return;
            case 1:
                String message = (String) t;
                requestYuluZoneFragment.showToastIfAttached(message);
                return;
            case 2:
                Throwable error = (Throwable) t;
                FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
                // The error is reported to Crashlytics and printed. The user sees only the
                // server_error string, never the exception's own message.
                instance.recordException(error);
                error.printStackTrace();
                requestYuluZoneFragment.showToastIfAttached(requestYuluZoneFragment.getString(R.string.server_error));
                return;
            default:
                Boolean loading = (Boolean) t;
                // true shows the progress indicator and false dismisses it.
                if (loading.booleanValue()) {
                    requestYuluZoneFragment.showProgress(true);
                    return;
                } else {
                    requestYuluZoneFragment.dismissProgress();
                    return;
                }
        }
    }
}
