/*
 * Runs after each layout pass of the SavedCardsFragment to set the height of the saved-cards area
 * and then observe the saved card list. A height cached in ViewUtils is preferred. When that cache
 * is zero or less, the measured height of transparentLayout is used instead. There are separate
 * caches for layouts with and without the add-card entry. The fragment keeps this listener in
 * pendingListener.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.LiveData;

import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.viewmodel.SavedCardsViewModel;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final SavedCardsFragment fragment;

    public GlobalLayoutListener(SavedCardsFragment savedCardsFragment) {
        this.fragment = savedCardsFragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        LiveData liveData;
        // Nothing is done once the fragment is detached, since getContext() is then null.
        if (this.fragment.getContext() != null) {
            this.fragment.pendingListener = this;
            Integer num = null;
            // shouldHideAddCard selects the cache without the add-card entry; the else branch uses
            // getSavedCardHeightWithAddCard.
            if (this.fragment.shouldHideAddCard) {
                ViewUtils viewUtils = ViewUtils.INSTANCE;
                if (viewUtils.getSavedCardHeight() > 0) {
                    SavedCardsViewModel savedCardsViewModel2 = this.fragment.savedCardsViewModel;
                    if (savedCardsViewModel2 != null) {
                        savedCardsViewModel2.updateHeight(Integer.valueOf(viewUtils.getSavedCardHeight()));
                    }
                } else {
                    SavedCardsViewModel savedCardsViewModel3 = this.fragment.savedCardsViewModel;
                    if (savedCardsViewModel3 != null) {
                        View view = this.fragment.transparentLayout;
                        if (view != null) {
                            // A null transparentLayout leaves num null, and updateHeight receives
                            // null.
                            num = Integer.valueOf(view.getMeasuredHeight());
                        }
                        savedCardsViewModel3.updateHeight(num);
                    }
                }
            } else {
                ViewUtils viewUtils2 = ViewUtils.INSTANCE;
                if (viewUtils2.getSavedCardHeightWithAddCard() > 0) {
                    SavedCardsViewModel savedCardsViewModel4 = this.fragment.savedCardsViewModel;
                    if (savedCardsViewModel4 != null) {
                        savedCardsViewModel4.updateHeight(Integer.valueOf(viewUtils2.getSavedCardHeightWithAddCard()));
                    }
                } else {
                    SavedCardsFragment savedCardsFragment = this.fragment;
                    // selectedIndex is overwritten only while it equals 0, so the first
                    // measurement is kept for later passes. Example: the first pass measures 640
                    // and stores it; a later pass skips measuring and passes 640 again.
                    if (savedCardsFragment.selectedIndex == 0) {
                        View view2 = savedCardsFragment.transparentLayout;
                        if (view2 != null) {
                            num = Integer.valueOf(view2.getMeasuredHeight());
                        }
                        savedCardsFragment.selectedIndex = num;
                    }
                    SavedCardsViewModel savedCardsViewModel5 = this.fragment.savedCardsViewModel;
                    if (savedCardsViewModel5 != null) {
                        savedCardsViewModel5.updateHeight(savedCardsFragment.selectedIndex);
                    }
                }
            }
            SavedCardsFragment savedCardsFragment2 = this.fragment;
            SavedCardsViewModel savedCardsViewModel6 = savedCardsFragment2.savedCardsViewModel;
            if (savedCardsViewModel6 != null && (liveData = savedCardsViewModel6.savedCards) != null) {
                // The fragment is the lifecycle owner, so LiveData stops delivering to this
                // observer once the fragment's lifecycle is destroyed.
                liveData.observe(savedCardsFragment2, new FragmentObserver2(savedCardsFragment2, 0));
            }
        }
    }
}
