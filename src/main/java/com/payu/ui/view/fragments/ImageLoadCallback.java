/*
 * Receives an issuer image fetched for AddCardFragment and hands it to ImageViewUtils to show in
 * the fragment's issuerImageGv.
 */
package com.payu.ui.view.fragments;

import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.models.ImageDetails;
import com.payu.ui.model.utils.ImageViewUtils;

public final class ImageLoadCallback implements OnFetchImageListener {

    public final AddCardFragment fragment;

    public ImageLoadCallback(AddCardFragment addCardFragment) {
        this.fragment = addCardFragment;
    }

    @Override // com.payu.base.listeners.OnFetchImageListener
    public final void onImageGenerated(ImageDetails imageDetails) {
        // issuerImageGv is read when the callback fires, so the image goes to whichever view the
        // fragment holds at that moment.
        ImageViewUtils.INSTANCE.setImage(this.fragment.issuerImageGv, imageDetails);
    }
}
