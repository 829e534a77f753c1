/*
 * RxJava observer that tracks a bike's lock state for PriveMapJourneyFragment. onNext copies
 * data.is_locked into the fragment's isLockPending flag, and onComplete reads that flag. While the
 * flag is true, a delayed task wrapping this observer is posted after 300 ms. Otherwise progress
 * is dismissed and, outside a prive journey, the unlock is announced and the journey-in-progress
 * view is shown. Errors dismiss progress and show the error message.
 */
package app.talvelor.bike.prive;

import android.os.Handler;

import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.util.Util;

import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PriveMapJourneyFragmentClosure6 implements Observer<JsonObject> {
    public final PriveMapJourneyFragment fragment;

    public PriveMapJourneyFragmentClosure6(PriveMapJourneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        PriveMapJourneyFragment fragment = this.fragment;
        // All UI work is skipped when the fragment is detached or its activity is finishing.
        if (fragment.isAdded() && !fragment.getActivity().isFinishing()) {
            if (fragment.isLockPending) {
                // Still locked: check again shortly
                Handler handler = new Handler();
                Runnable runnable = new PriveMapJourneyDelayedTask(this, 0);
                handler.postDelayed(runnable, 300);
                return;
            }
            fragment.dismissProgress();
            if (!fragment.isPriveJourney) {
                Util.notifyUnlock(fragment.getContext());
                fragment.showJourneyInProgress();
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        int defaultInt = PriveMapJourneyFragment.defaultInt;
        BaseFragment fragment = this.fragment;
        fragment.dismissProgress();
        fragment.showError(th.getMessage());
    }

    @Override
    public final void onNext(JsonObject obj) {
        boolean asBoolean = 
                ((JsonObject) obj).get("data").getAsJsonObject().get("is_locked").getAsBoolean();
        // onComplete decides from this value, so it reflects the last onNext received before
        // completion.
        fragment.isLockPending = asBoolean;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }
}
