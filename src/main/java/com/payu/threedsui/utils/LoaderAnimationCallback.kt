/*
 * When the animation ends, posts a LoopAnimationRunnable built from the drawable given at
 * construction, not the one passed in, and 0 onto the image view's UI-thread queue.
 */
package com.payu.threedsui.utils

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

class LoaderAnimationCallback(val imageView: AppCompatImageView, val drawable: AnimatedVectorDrawableCompat) :
    Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
        imageView.post(LoopAnimationRunnable(this.drawable, 0))
    }
}
