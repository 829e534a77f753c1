/*
 * Puts an image fetched for a payment option into the builder's bnplIcon through ImageViewUtils.
 * The builder creates one of these in getInflatedView when imageParam is set. It binds bnplIcon
 * before it makes the request.
 */
package com.payu.ui.view.customViews;

import android.widget.ImageView;

import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.models.ImageDetails;
import com.payu.ui.model.utils.ImageViewUtils;

public final class PaymentOptionImageListener implements OnFetchImageListener {
    public final VerificationBottomSheet.VerificationBottomSheetBuilder owner;

    public PaymentOptionImageListener(VerificationBottomSheet.VerificationBottomSheetBuilder builder) {
        this.owner = builder;
    }

    @Override // com.payu.base.listeners.OnFetchImageListener
    public final void onImageGenerated(ImageDetails imageDetails) {
        ImageViewUtils imageViewUtils = ImageViewUtils.INSTANCE;
        // This target is the same bnplIcon that BnplUrlImageListener and defaultIcon write to, so
        // the one that writes last is shown.
        ImageView imageView = this.owner.bnplIcon;
        imageViewUtils.setImage(imageView, imageDetails);
    }
}
