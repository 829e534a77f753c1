/*
 * Ends the fade-out of AddCardFragment's name-on-card container: when the animation finishes, it
 * clears the fragment's pendingSubmit flag and hides the container.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.view.animation.Animation;

public final class FadeOutAnimationListener implements Animation.AnimationListener {

    public final AddCardFragment fragment;

    public FadeOutAnimationListener(AddCardFragment addCardFragment) {
        this.fragment = addCardFragment;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        this.fragment.pendingSubmit = false;
        View view = this.fragment.nameOnCardContainer;
        if (view != null) {
            // 8 is View.GONE, so the container stops taking layout space once the fade completes.
            view.setVisibility(8);
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
