/*
 * Screen that hosts the coupon and offer pages and shows a coupon's terms in a bottom sheet.
 * setupViews reads the launching intent and the stored user's open-journey flag to pick a single
 * first fragment. That fragment is either the tabbed promotions fragment or an active coupons
 * fragment, given a code, a tab hint and the active coupon as arguments. When a coupon came in the
 * intent, pressing back returns it to the caller as a result instead of simply closing.
 */
package app.talvelor.bike.ui.promotions;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseActivity;
import app.talvelor.bike.models.Coupon;
import app.talvelor.bike.models.User;
import app.talvelor.bike.util.LocalStorage;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class PromotionsActivity extends BaseActivity {

    /**
     * Action code passed to DialogDismissListener; it must be a compile-time constant because that
     * listener uses it as a case label.
     */
    public static final int DEFAULT_VIEW_TYPE = 0;
    //region View Binding
    @BindView(R.id.tv_title)
    protected AppCompatTextView tvTitle;
    @BindView(R.id.tv_view_tickets_bold)
    protected AppCompatTextView tv_view_tickets_bold;
    //endregion

    public boolean isFromDrawer;

    /**
     * Set here only from the activeCoupon intent extra; when non-null, onBackPressed returns it to
     * the caller.
     */
    public Coupon activeCoupon;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_coupons;
    }

    @Override
    public void setupViews() {
        tvTitle.setText(getString(R.string.offers));
        tv_view_tickets_bold.setText("Need help?");
        tv_view_tickets_bold.setVisibility(View.VISIBLE);

        if(getIntent().hasExtra("isFromDrawer")){
            isFromDrawer = getIntent().getBooleanExtra("isFromDrawer", false);
        }

        // Stays false unless the stored user and both nested responses are present, so a missing
        // user counts as having no open journey.
        boolean isJourneyOpen = false;
        User user = LocalStorage.getInstance(this).getUser();
        if (user != null && user.getHasOpenAndKeepResponse() != null
                && user.getHasOpenAndKeepResponse().getHasOpenJourneyResponse() != null) {
            isJourneyOpen = user.getHasOpenAndKeepResponse().getHasOpenJourneyResponse().getOpenJourneyStatus();
        }

        Bundle bundle = new Bundle();

        // The coupon goes into the shared bundle, which reaches the chosen fragment in every
        // branch except the no-extras promotions branch.
        if(getIntent().hasExtra("activeCoupon")) {
            activeCoupon = (Coupon) getIntent().getSerializableExtra("activeCoupon");
            bundle.putSerializable("activeCoupon", activeCoupon);
        }

        if (getIntent() != null && (getIntent().hasExtra("couponPage")
                || getIntent().hasExtra("offers") || getIntent().hasExtra("applyCoupon"))) {

            // applyCoupon takes priority over the other two extras. With an open journey it opens
            // active coupons, otherwise the promotions tabs, and both receive the code.
            if(getIntent().hasExtra("applyCoupon")) {
                bundle.putString("code", getIntent().getStringExtra("code"));

                if (isJourneyOpen){
                    Fragment fragment = new ActiveCouponsFragment();
                    fragment.setArguments(bundle);
                    addFragmentOnUiThread(fragment, ActiveCouponsFragment.class.getName(), false);
                }else {
                    AllPromotionsFragment allPromotionsFragment = new AllPromotionsFragment();
                    allPromotionsFragment.setArguments(bundle);
                    addFragmentOnUiThread(allPromotionsFragment, AllPromotionsFragment.class.getName(), false);
                }
            }else {
                AllPromotionsFragment allPromotionsFragment = new AllPromotionsFragment();
                // If both extras are present, couponPage wins; the promotions fragment acts only
                // on the value "offers", so couponPage leaves its first tab selected.
                if(getIntent().hasExtra("couponPage")){
                    bundle.putString("OPEN_VIEW", "couponPage");
                }else if(getIntent().hasExtra("offers")){
                    bundle.putString("OPEN_VIEW", "offers");
                }
                allPromotionsFragment.setArguments(bundle);
                addFragmentOnUiThread(allPromotionsFragment, AllPromotionsFragment.class.getName(), false);
            }
        } else if(!isJourneyOpen || isFromDrawer){
            addFragmentOnUiThread(new AllPromotionsFragment(), AllPromotionsFragment.class.getName(), false);
        }else {
            Fragment fragment = new ActiveCouponsFragment();
            fragment.setArguments(bundle);
            addFragmentOnUiThread(fragment, ActiveCouponsFragment.class.getName(), false);
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackPress() {
        onBackPressed();
    }

    public void showTermsBottomSheet(Coupon coupon) {
        // When all four terms are empty nothing is shown, so callers need no check of their own.
        if ((TextUtils.isEmpty(coupon.getAdditionalInfo1())  && TextUtils.isEmpty(coupon.getAdditionalInfo2())
                && TextUtils.isEmpty(coupon.getAdditionalInfo3()) && TextUtils.isEmpty(coupon.getAdditionalInfo4()))){
            return;
        }

        View bottomSheetView = LayoutInflater.from(PromotionsActivity.this)
                .inflate(R.layout.bottom_sheet_coupon_terms_and_condition, null);

        // The more-details link is made visible only for a coupon with a URL; otherwise it keeps
        // the visibility set in the layout.
        if(!TextUtils.isEmpty(coupon.getUrl())){
            ((View) bottomSheetView.findViewById(R.id.tv_more_details)).setVisibility(View.VISIBLE);
        }
        LinearLayout layout = bottomSheetView.findViewById(R.id.termsAndConditionsLayout);

        // Each non-empty term adds one row, in order one to four; for example, terms one and three
        // set give two rows.
        if(!TextUtils.isEmpty(coupon.getAdditionalInfo1())) {
            LayoutInflater inflator = (LayoutInflater) LayoutInflater.from(PromotionsActivity.this);
            View termsView = inflator.inflate(R.layout.item_coupon_terms_and_condition, null);

            ((TextView) termsView.findViewById(R.id.tv_description)).setText(coupon.getAdditionalInfo1());
            layout.addView(termsView);
        }
        if(!TextUtils.isEmpty(coupon.getAdditionalInfo2())) {
            LayoutInflater inflator = (LayoutInflater) LayoutInflater.from(PromotionsActivity.this);
            View termsView = inflator.inflate(R.layout.item_coupon_terms_and_condition, null);

            ((TextView) termsView.findViewById(R.id.tv_description)).setText(coupon.getAdditionalInfo2());
            layout.addView(termsView);
        }
        if(!TextUtils.isEmpty(coupon.getAdditionalInfo3())) {
            LayoutInflater inflator = (LayoutInflater) LayoutInflater.from(PromotionsActivity.this);
            View termsView = inflator.inflate(R.layout.item_coupon_terms_and_condition, null);

            ((TextView) termsView.findViewById(R.id.tv_description)).setText(coupon.getAdditionalInfo3());
            layout.addView(termsView);
        }
        if(!TextUtils.isEmpty(coupon.getAdditionalInfo4())) {
            LayoutInflater inflator = (LayoutInflater) LayoutInflater.from(PromotionsActivity.this);
            View termsView = inflator.inflate(R.layout.item_coupon_terms_and_condition, null);

            ((TextView) termsView.findViewById(R.id.tv_description)).setText(coupon.getAdditionalInfo4());
            layout.addView(termsView);
        }

        // Initialize bottom sheet dialog with theme
        BottomSheetDialog dialog = new BottomSheetDialog(PromotionsActivity.this, R.style.AppBottomSheetDialogTheme);
        // Set content to dialog
        dialog.setContentView(bottomSheetView);
        // Not cancelable, so back presses and outside taps leave the sheet open; the close icon's
        // listener below dismisses it.
        dialog.setCancelable(false);
        // Display bottom sheet
        dialog.show();

        bottomSheetView.findViewById(R.id.imgCancel).setOnClickListener(new DialogDismissListener(dialog, DEFAULT_VIEW_TYPE));
        bottomSheetView.findViewById(R.id.tv_more_details).setOnClickListener(
                new CouponMoreDetailsClickListener(PromotionsActivity.this, coupon, dialog));
    }

    @Override
    public void onBackPressed() {
        // Sends the active coupon back under coupon_code with no_coupon_selected false. It reuses
        // the launching intent, so that intent's original extras travel with the result too.
        if(activeCoupon != null) {
            Intent intent = getIntent();
            intent.putExtra("coupon_code", activeCoupon);
            intent.putExtra("no_coupon_selected", false);
            setResult(RESULT_OK, intent);
            finish();
        }else {
            super.onBackPressed();
        }
    }
}
