package app.talvelor.bike.ui.ltr.fragments;

import android.app.Activity;
import android.content.Intent;

/**
 * caseId 0 and 1 finish through the two click-listener paths, and any other value finishes through
 * the observer path.
 */
public final class SelfBatterySwapRunnable implements Runnable {
    public final int caseId;
    public final SelfBatterySwapFragment fragment;

    public SelfBatterySwapRunnable(SelfBatterySwapFragment selfBatterySwapFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = selfBatterySwapFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseId) {
            case 0:
                finishWithResult(this.fragment);
                return;
            case 1:
                finishWithResult(this.fragment);
                return;
            default:
                finishWithResult(this.fragment);
                return;
        }
    }

    /**
     * The three cases (close click, close-title action, completed swap) end the screen the same
     * way: RESULT_OK with RESULT_KEY=true for the calling activity, then finish.
     */
    private static void finishWithResult(SelfBatterySwapFragment fragment) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("RESULT_KEY", true);
        fragment.requireActivity().setResult(Activity.RESULT_OK, resultIntent);
        fragment.requireActivity().finish();
    }
}
