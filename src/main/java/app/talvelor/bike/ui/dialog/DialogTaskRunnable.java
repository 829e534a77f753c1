/*
 * Runs one of three deferred UI tasks, chosen by kind, and casts target to the type that kind
 * expects. Kind 0 enables the traffic-rules accept button, and kind 1 moves a loader dialog from
 * SMILY back to LOADING. Any other kind flushes a FragmentManager's pending transactions. A target
 * of the wrong type for its kind throws ClassCastException.
 */
package app.talvelor.bike.ui.dialog;

import androidx.fragment.app.FragmentManager;

public final class DialogTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DialogTaskRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                TrafficRulesDialogFragment$enableAfterTime$1$2$1$1.invoke$enableAcceptButton((TrafficRulesDialogFragment) obj);
                return;
            case 1:
                LoaderDialogFragment this$0 = (LoaderDialogFragment) obj;
                LoaderDialogFragment.State state = this$0.state;
                if (state == null) {
                    state = null;
                }
                // Only the SMILY state is changed; LOADING, any other state and null are all left
                // as they are.
                if (state == LoaderDialogFragment.State.SMILY) {
                    this$0.updateState(LoaderDialogFragment.State.LOADING);
                    return;
                }
                return;
            default:
                ((FragmentManager) obj).executePendingTransactions();
                return;
        }
    }
}
