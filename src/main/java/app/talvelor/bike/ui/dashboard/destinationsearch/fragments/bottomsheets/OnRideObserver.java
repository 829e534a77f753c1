/*
 * Observes four values for OnRideBSFragment, one for each action code, and reflects each one in
 * the fragment's UI. Code 0 swaps the content for a shimmer placeholder while a Boolean loading
 * flag is true. Code 1 shows or dismisses the progress indicator, and code 2 forwards a non-empty
 * query string to the fragment and its callback. Any other code copies a String into both labels.
 * Each value is cast to the type its code expects, so every instance must observe a source of that
 * type.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets;

import android.view.View;
import androidx.lifecycle.Observer;

import app.talvelor.bike.databinding.FragmentRideStartedBottomSheetBinding;
import app.talvelor.bike.ui.dashboard.destinationsearch.callback.BottomSheetToFragmentCallback;

public final class OnRideObserver implements Observer {
    // Selects which observed value this instance handles.
    public final int action;
    public final OnRideBSFragment fragment;

    public OnRideObserver(OnRideBSFragment onRideBSFragment, int action) {
        this.action = action;
        this.fragment = onRideBSFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Used only by the query branch, as a 0/1 flag for whether the query has text.
        int hasQuery = 0;
        OnRideBSFragment this$0 = this.fragment;
        switch (this.action) {
            case 0:
                Boolean bool = (Boolean) value;
                OnRideBSFragment.Companion.getClass();
                // True hides both content blocks and starts the shimmer; false only stops and
                // hides the shimmer, leaving the content visibility as it was.
                if (bool.booleanValue()) {
                    FragmentRideStartedBottomSheetBinding fragmentRideStartedBottomSheetBinding = this$0.binding;
                    if (fragmentRideStartedBottomSheetBinding == null) {
                        fragmentRideStartedBottomSheetBinding = null;
                    }
                    // INVISIBLE, so the content keeps its layout space while the
                    // shimmer covers it.
                    fragmentRideStartedBottomSheetBinding.primaryContent.setVisibility(View.INVISIBLE);
                    FragmentRideStartedBottomSheetBinding fragmentRideStartedBottomSheetBinding2 = this$0.binding;
                    if (fragmentRideStartedBottomSheetBinding2 == null) {
                        fragmentRideStartedBottomSheetBinding2 = null;
                    }
                    fragmentRideStartedBottomSheetBinding2.secondaryContent.setVisibility(View.INVISIBLE);
                    FragmentRideStartedBottomSheetBinding fragmentRideStartedBottomSheetBinding3 = this$0.binding;
                    if (fragmentRideStartedBottomSheetBinding3 == null) {
                        fragmentRideStartedBottomSheetBinding3 = null;
                    }
                    fragmentRideStartedBottomSheetBinding3.shimmerLayout.setVisibility(View.VISIBLE);
                    FragmentRideStartedBottomSheetBinding fragmentRideStartedBottomSheetBinding4 = this$0.binding;
                    if (fragmentRideStartedBottomSheetBinding4 == null) {
                        fragmentRideStartedBottomSheetBinding4 = null;
                    }
                    fragmentRideStartedBottomSheetBinding4.shimmerLayout.startShimmer();
                    return;
                }
                FragmentRideStartedBottomSheetBinding fragmentRideStartedBottomSheetBinding5 = this$0.binding;
                if (fragmentRideStartedBottomSheetBinding5 == null) {
                    fragmentRideStartedBottomSheetBinding5 = null;
                }
                fragmentRideStartedBottomSheetBinding5.shimmerLayout.stopShimmer();
                FragmentRideStartedBottomSheetBinding fragmentRideStartedBottomSheetBinding6 = this$0.binding;
                if (fragmentRideStartedBottomSheetBinding6 == null) {
                    fragmentRideStartedBottomSheetBinding6 = null;
                }
                // INVISIBLE rather than GONE, so the placeholder keeps its layout space.
                fragmentRideStartedBottomSheetBinding6.shimmerLayout.setVisibility(View.INVISIBLE);
                return;
            case 1:
                Boolean inProgress = (Boolean) value;
                OnRideBSFragment.Companion.getClass();
                if (inProgress.booleanValue()) {
                    // True shows the progress indicator, called with the argument false; false
                    // dismisses it.
                    this$0.showProgress(false);
                    return;
                } else {
                    this$0.dismissProgress();
                    return;
                }
            case 2:
                String query = (String) value;
                OnRideBSFragment.Companion.getClass();
                try {
                    // Null or zero-length input leaves hasQuery at 0 and nothing happens; any text
                    // of length 1 or more sets it to 1.
                    if (query != null && query.length() > 0) {
                        hasQuery = 1;
                    }
                    if (hasQuery != 0) {
                        // onQueryReceived always runs first; a null fragmentCallback skips only
                        // the notification.
                        this$0.onQueryReceived();
                        BottomSheetToFragmentCallback bottomSheetToFragmentCallback = this$0.fragmentCallback;
                        if (bottomSheetToFragmentCallback != null) {
                            // Every forwarded query is passed with the flag true.
                            bottomSheetToFragmentCallback.onQueryChanged(query, true);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                String label = (String) value;
                FragmentRideStartedBottomSheetBinding fragmentRideStartedBottomSheetBinding7 = this$0.binding;
                if (fragmentRideStartedBottomSheetBinding7 == null) {
                    fragmentRideStartedBottomSheetBinding7 = null;
                }
                // Both labels get the same text, so the primary and secondary content show the
                // same label.
                fragmentRideStartedBottomSheetBinding7.primaryLabel.setText(label);
                FragmentRideStartedBottomSheetBinding fragmentRideStartedBottomSheetBinding8 = this$0.binding;
                if (fragmentRideStartedBottomSheetBinding8 == null) {
                    fragmentRideStartedBottomSheetBinding8 = null;
                }
                fragmentRideStartedBottomSheetBinding8.secondaryLabel.setText(label);
                return;
        }
    }
}
