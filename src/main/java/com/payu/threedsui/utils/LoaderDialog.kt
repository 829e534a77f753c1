/*
 * Shows a loader screen as a dialog with the AppCompat light no-action-bar theme. At construction
 * it inflates custom_progress_dialog, puts an animated vector drawable on the loader image,
 * registers a LoaderAnimationCallback for that view and drawable, and starts the animation.
 */
package com.payu.threedsui.utils

import android.app.Dialog
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.payu.threedsui.R

class LoaderDialog(activity: AppCompatActivity) :
    Dialog(activity, androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) {
    init {
        val customView = LayoutInflater.from(activity).inflate(R.layout.custom_progress_dialog,null,false)
        this.setContentView(customView)


        val appCompatImageViewPayuLogo = customView.findViewById<AppCompatImageView>(R.id.payu_progress_loader)
        val animationDrawable = AnimatedVectorDrawableCompat.a(R.drawable.threeds_payu_logo, appCompatImageViewPayuLogo.context)
        // If a returned null, the ?. calls skip b and start, and the image view is given a null
        // drawable.
        animationDrawable?.b(LoaderAnimationCallback(appCompatImageViewPayuLogo, animationDrawable))
        appCompatImageViewPayuLogo.setImageDrawable(animationDrawable)
        animationDrawable?.start()
        // Back can dismiss the dialog, but a touch outside it cannot.
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(false)
    }


}
