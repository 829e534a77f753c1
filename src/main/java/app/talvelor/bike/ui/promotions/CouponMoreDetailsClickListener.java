package app.talvelor.bike.ui.promotions;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.talvelor.bike.models.Coupon;

/**
 * "More details" on a coupon's terms sheet: opens the coupon's details URL (the link is only shown
 * when the coupon has one) and closes the sheet.
 */
public final class CouponMoreDetailsClickListener implements View.OnClickListener {
    private final PromotionsActivity activity;
    private final Coupon coupon;
    private final Dialog dialog;

    public CouponMoreDetailsClickListener(PromotionsActivity activity, Coupon coupon, Dialog dialog) {
        this.activity = activity;
        this.coupon = coupon;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String url = coupon != null ? coupon.getUrl() : null;
        if (!TextUtils.isEmpty(url)) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException ignored) {
                // No browser: the sheet still closes.
            }
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
