/*
 * Runnable that switches a fragment between its loading look and its loaded look, given a fragment
 * and a show flag. Each constructor fixes the action code by fragment type: 0 for
 * LtrJourneyMapFragment, which hands the work to showWelcomeOnLoad, and 1 for
 * SwapStationDetailsFragment, whose shimmer placeholders and content view are swapped here. For
 * the swap-station fragment the binding is read again and null-checked before every view, so each
 * step is skipped on its own when the binding or that view is missing.
 */
package app.talvelor.bike.ui.ltr.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.talvelor.bike.databinding.FragmentSwapStationDetailsBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class LoadingStateRunnable implements Runnable {

    /**
     * Always 0 or 1, and set only by the constructors. run casts fragment according to this code,
     * so the code and the fragment type must stay paired.
     */
    public final int action;
    public final Fragment fragment;
    /**
     * true puts the fragment into its loading state, and false restores the loaded state.
     */
    public final boolean show;

    /**
     * Used for the journey-map screen. The action code is fixed to 0 here rather than passed in.
     */
    public LoadingStateRunnable(LtrJourneyMapFragment fragment, boolean show) {
        this.action = 0;
        this.fragment = fragment;
        this.show = show;
    }

    /**
     * Used for the swap-station details screen. The action code is fixed to 1.
     */
    public LoadingStateRunnable(SwapStationDetailsFragment fragment, boolean show) {
        this.action = 1;
        this.show = show;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Fragment fragment = this.fragment;
        boolean show = this.show;
        switch (this.action) {
            // All loading behaviour for the journey-map fragment lives in showWelcomeOnLoad, which
            // receives the same show flag.
            case 0:
                LtrJourneyMapFragmentCheckForBeforeBikeAttacheEmptyStateClosure.showWelcomeOnLoad((LtrJourneyMapFragment) fragment, show);
                return;
            // Reached only for action 1, so the cast cannot fail for instances built by the second
            // constructor.
            default:
                SwapStationDetailsFragment swapStationDetailsFragment = (SwapStationDetailsFragment) fragment;
                ShimmerFrameLayout shimmer;
                // Loading hides the no-data view, starts and shows both shimmers, and hides the
                // content and retry views, so only the placeholders remain.
                if (show) {
                    View retryView = null;
                    FragmentSwapStationDetailsBinding fragmentSwapStationDetailsBinding = swapStationDetailsFragment.binding;
                    // A null binding yields null here, so the view is left alone instead of
                    // throwing.
                    View noDataView = fragmentSwapStationDetailsBinding != null ? fragmentSwapStationDetailsBinding.noDataView : null;
                    if (noDataView != null) {
                        noDataView.setVisibility(View.GONE);
                    }
                    FragmentSwapStationDetailsBinding fragmentSwapStationDetailsBinding2 = swapStationDetailsFragment.binding;
                    if (!(fragmentSwapStationDetailsBinding2 == null || (shimmer = fragmentSwapStationDetailsBinding2.titleShimmer) == null)) {
                        shimmer.startShimmer();
                    }
                    FragmentSwapStationDetailsBinding fragmentSwapStationDetailsBinding3 = swapStationDetailsFragment.binding;
                    if (!(fragmentSwapStationDetailsBinding3 == null || (shimmer = fragmentSwapStationDetailsBinding3.contentShimmer) == null)) {
                        shimmer.startShimmer();
                    }
                    FragmentSwapStationDetailsBinding fragmentSwapStationDetailsBinding4 = swapStationDetailsFragment.binding;
                    View titleShimmerView = fragmentSwapStationDetailsBinding4 != null ? fragmentSwapStationDetailsBinding4.titleShimmer : null;
                    if (titleShimmerView != null) {
                        titleShimmerView.setVisibility(View.VISIBLE);
                    }
                    FragmentSwapStationDetailsBinding fragmentSwapStationDetailsBinding5 = swapStationDetailsFragment.binding;
                    View contentShimmerView = fragmentSwapStationDetailsBinding5 != null ? fragmentSwapStationDetailsBinding5.contentShimmer : null;
                    if (contentShimmerView != null) {
                        contentShimmerView.setVisibility(View.VISIBLE);
                    }
                    FragmentSwapStationDetailsBinding fragmentSwapStationDetailsBinding6 = swapStationDetailsFragment.binding;
                    View contentView = fragmentSwapStationDetailsBinding6 != null ? fragmentSwapStationDetailsBinding6.contentView : null;
                    if (contentView != null) {
                        contentView.setVisibility(View.GONE);
                    }
                    FragmentSwapStationDetailsBinding fragmentSwapStationDetailsBinding7 = swapStationDetailsFragment.binding;
                    if (!(fragmentSwapStationDetailsBinding7 == null || (retryView = fragmentSwapStationDetailsBinding7.retryView) == null)) {
                        retryView.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                // Loaded stops each shimmer before hiding it, then shows the content view. This
                // branch does not touch the no-data view or the retry view.
                FragmentSwapStationDetailsBinding fragmentSwapStationDetailsBinding8 = swapStationDetailsFragment.binding;
                if (!(fragmentSwapStationDetailsBinding8 == null || (shimmer = fragmentSwapStationDetailsBinding8.titleShimmer) == null)) {
                    shimmer.stopShimmer();
                }
                FragmentSwapStationDetailsBinding fragmentSwapStationDetailsBinding9 = swapStationDetailsFragment.binding;
                View titleShimmerView = fragmentSwapStationDetailsBinding9 != null ? fragmentSwapStationDetailsBinding9.titleShimmer : null;
                if (titleShimmerView != null) {
                    titleShimmerView.setVisibility(View.GONE);
                }
                FragmentSwapStationDetailsBinding fragmentSwapStationDetailsBinding10 = swapStationDetailsFragment.binding;
                if (!(fragmentSwapStationDetailsBinding10 == null || (shimmer = fragmentSwapStationDetailsBinding10.contentShimmer) == null)) {
                    shimmer.stopShimmer();
                }
                FragmentSwapStationDetailsBinding fragmentSwapStationDetailsBinding11 = swapStationDetailsFragment.binding;
                View contentShimmerView = fragmentSwapStationDetailsBinding11 != null ? fragmentSwapStationDetailsBinding11.contentShimmer : null;
                if (contentShimmerView != null) {
                    contentShimmerView.setVisibility(View.GONE);
                }
                FragmentSwapStationDetailsBinding fragmentSwapStationDetailsBinding12 = swapStationDetailsFragment.binding;
                // If the binding is already gone, no step in this branch has any effect.
                View contentView = fragmentSwapStationDetailsBinding12 != null ? fragmentSwapStationDetailsBinding12.contentView : null;
                if (contentView != null) {
                    contentView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }
}
