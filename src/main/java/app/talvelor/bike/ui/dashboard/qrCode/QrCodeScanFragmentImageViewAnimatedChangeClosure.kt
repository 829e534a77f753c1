/*
 * An animation listener that sets the bitmap on the image view when the animation starts, so the
 * image changes under the running animation. The end and repeat callbacks do nothing. A null view
 * or bitmap is passed through by the safe call.
 */
package app.talvelor.bike.ui.dashboard.qrCode

import android.graphics.Bitmap
import android.view.animation.Animation
import android.widget.ImageView

class QrCodeScanFragmentImageViewAnimatedChangeClosure( private val imageView: ImageView?, private val bitmap: Bitmap?) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        imageView?.setImageBitmap( bitmap )
    }

    override fun onAnimationEnd(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
