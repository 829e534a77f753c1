package com.payu.ui.view.fragments.handlers;

import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.models.ImageDetails;
import com.payu.ui.model.utils.ImageViewUtils;

/**
 * Listener for async image fetch result.
 * Updates the card issuer icon after fetching image.
 */
public final class a$a implements OnFetchImageListener {

    public final a a;

    public a$a(a handler) {
        this.a = handler;
    }

    /**
     * Called once the image is fetched asynchronously.
     * Applies image to ImageView using a common utility.
     */
    @Override
    public final void onImageGenerated(ImageDetails imageDetails) {
        // Writes into the owning handler's issuer icon; the icon field may still be null if views
        // were never bound.
        ImageViewUtils.INSTANCE.setImage(a.f, imageDetails);
    }
}
