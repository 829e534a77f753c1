/*
 * A Runnable whose kind picks the action. Kind 0 casts the fragment to MyWynnFragment and hides
 * its delayedHideView, and any other kind casts it to WynnMenuBottomSheet and shows
 * delayedShowView. The caller must pass a fragment of the type that matches the kind, or the cast
 * throws ClassCastException.
 */
package app.talvelor.bike.ui.wynn.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.talvelor.bike.databinding.FragmentWynnMenuBottomsheetBinding;

/**
 * Hides a view of {@code MyWynnFragment} (kind 0) or shows a view of {@code WynnMenuBottomSheet}.
 */
public final class FragmentVisibilityTask implements Runnable {
    public final int kind;
    public final Fragment fragment;

    public FragmentVisibilityTask(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                {
                    MyWynnFragment myWynnFragment = (MyWynnFragment) fragment;
                    myWynnFragment.getBinding().delayedHideView.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                {
                    // When the bottom sheet's binding is null, view stays null and nothing is
                    // shown.
                    FragmentWynnMenuBottomsheetBinding binding = ((WynnMenuBottomSheet) fragment).binding;
                    View view = null;
                    if (binding != null) {
                        view = binding.delayedShowView;
                    }

                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
        }
    }
}
