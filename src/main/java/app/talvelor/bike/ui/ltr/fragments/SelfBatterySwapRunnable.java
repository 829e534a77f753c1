package app.talvelor.bike.ui.ltr.fragments;

/**
 * caseId 0 and 1 finish through the two click-listener paths, and any other value finishes through
 * the observer path.
 */
public final class SelfBatterySwapRunnable implements Runnable {
    public final int caseId;
    public final SelfBatterySwapFragment fragment;

    public SelfBatterySwapRunnable(SelfBatterySwapFragment selfBatterySwapFragment, int i) {
        this.caseId = i;
        this.fragment = selfBatterySwapFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseId) {
            case 0:
                SelfBatterySwapFragment$initClickListener$3.finishWithResult(this.fragment);
                return;
            case 1:
                SelfBatterySwapFragment$initClickListener$4.finishWithResult(this.fragment);
                return;
            default:
                SelfBatterySwapFragment$initObservers$2.finishWithResult(this.fragment);
                return;
        }
    }
}
