/*
 * Runnable that carries out one of two actions on an EndSubscriptionFragment, picked by the action
 * code passed to the constructor: code 0 leaves for MapWithJourneyActivity, and any other code
 * scrolls the form to its end.
 */
package app.talvelor.bike.ui.ltr.fragments;

import android.content.Intent;
import android.view.View;

import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity;
import app.talvelor.bike.ui.ltr.LtrBaseActivity;

public final class FragmentActionRunnable implements Runnable {

    public final int action;
    public final EndSubscriptionFragment fragment;

    public FragmentActionRunnable(EndSubscriptionFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EndSubscriptionFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                Intent intent = new Intent(fragment.requireActivity(), MapWithJourneyActivity.class);
                intent.putExtra("REDIRECT_TO_LEASE", false);
                fragment.startActivity(intent);
                // The host activity is finished before afterFinish is called on it.
                // requireActivity throws if the fragment is no longer attached.
                fragment.requireActivity().finish();
                ((LtrBaseActivity) fragment.requireActivity()).afterFinish();
                return;
            default:
                // Scrolls to the bottom of the scroll view.
                fragment.binding.scrollView.fullScroll(View.FOCUS_DOWN);
                return;
        }
    }
}
