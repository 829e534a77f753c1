package com.payu.ui.view.fragments

import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.models.ImageDetails
import com.payu.ui.model.utils.ImageViewUtils

/**
 * Shows the fetched issuer image in the add-card screen.
 */
class ImageFetchListener(
    private val fragment: AddCardFragment
) : OnFetchImageListener {
    override fun onImageGenerated(imageSpecs: ImageDetails?) {
        // Passes null details through unchanged and leaves their handling to ImageViewUtils.
        ImageViewUtils.setImage(fragment.issuerImage, imageSpecs)
    }
}
