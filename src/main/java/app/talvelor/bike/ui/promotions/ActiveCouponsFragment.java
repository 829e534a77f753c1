/*
 * Lists the coupons available at the user's current location and lets the user pick one or type a
 * code to add. initViews builds the empty list, the location payload and the adapter, then starts
 * fetchCoupons; the network callback refills that same list and notifies the adapter. Row taps
 * come back through CouponCallback: onCouponApply leaves at most one coupon selected, and
 * onDetailsClick opens the terms on the host activity. Typed codes go to the server through
 * applyUserEnteredCoupon, and showMessage shows the result in an inline banner. Every network
 * callback first checks that the fragment is still attached and the activity is not finishing.
 */
package app.talvelor.bike.ui.promotions;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.models.Coupon;
import app.talvelor.bike.models.CouponResponse;
import app.talvelor.bike.models.event.EventBody;
import app.talvelor.bike.models.requestObjects.CouponAddRequest;
import app.talvelor.bike.models.requestObjects.LocationPayLoad;
import app.talvelor.bike.models.responseobjects.CouponsBaseResponse;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.ui.locationService.LocationHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActiveCouponsFragment extends BaseFragment implements CouponCallback {

    /**
     * Shared with the adapter by reference, so every change here must be followed by a notify call
     * or the rows and the data drift apart.
     */
    public ArrayList couponList;

    @BindView(R.id.et_coupon_code)
    protected AppCompatEditText et_coupon_code;

    @BindView(R.id.btn_apply_entered_coupon)
    protected AppCompatTextView btn_apply_entered_coupon;

    @BindView(R.id.rv_active_coupons)
    protected RecyclerView rv_active_coupons;

    @BindView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;

    @BindView(R.id.applyCouponLayout)
    protected View applyCouponLayout;

    @BindView(R.id.ll_available_coupons)
    protected View ll_available_coupons;

    @BindView(R.id.tv_coupons_not_available)
    protected AppCompatTextView tv_coupons_not_available;

    @BindView(R.id.iv_coupons_not_available)
    protected AppCompatImageView iv_coupons_not_available;

    @BindView(R.id.shimmer_view_container)
    protected ShimmerFrameLayout mShimmerViewContainer;

    @BindView(R.id.view_coupon_message)
    protected View view_coupon_message;

    @BindView(R.id.iv_coupon_applied)
    protected AppCompatImageView iv_coupon_applied;

    @BindView(R.id.tv_coupon_message)
    protected AppCompatTextView tv_coupon_message;

    public LocationPayLoad locationPayload;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_active_coupons;
    }

    @Override
    public final void initViews(View view) {
        couponList = new ArrayList();
        // The location is read only once, here; every later refresh reuses these coordinates.
        locationPayload = new LocationPayLoad();
        locationPayload.setLatitude(LocationHelper.getInstance().getLatLng().latitude);
        locationPayload.setLongitude(LocationHelper.getInstance().getLatLng().longitude);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_active_coupons.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rv_active_coupons.getContext(),
                layoutManager.getOrientation());
        rv_active_coupons.addItemDecoration(dividerItemDecoration);
        // The adapter receives this exact list object, which is why fetchCoupons clears and
        // refills it rather than replacing it.
        rv_active_coupons.setAdapter(new ActiveCouponListAdapter(getContext(), couponList, this));
        fetchCoupons();
        et_coupon_code.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Any edit hides the previous result banner and enables Apply only for non-empty text;
            // for example, deleting "SAVE10" down to "" disables the button.
            public void afterTextChanged(Editable editable) {
                view_coupon_message.setVisibility(View.GONE);
                btn_apply_entered_coupon.setEnabled(editable.toString().length() > 0);
            }
        });

        // Pull-to-refresh repeats the same request; the spinner is stopped in the response or
        // failure callback.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            fetchCoupons();
        });

        // A non-empty "code" argument only pre-fills the field, and the watcher then enables
        // Apply; nothing is sent until the user taps it.
        if(getArguments() != null && getArguments().containsKey("code") && !TextUtils.isEmpty(getArguments().getString("code"))){
            et_coupon_code.setText(getArguments().getString("code"));
        }
    }

    /**
     * Posts the stored location. On a 200 reply it replaces the list contents, re-marks any coupon
     * passed as the "activeCoupon" argument and redraws the list. Any other status goes to
     * handleServerError.
     */
    public final void fetchCoupons() {
        RestClient.getInstance();
        RestClient.api.fetchActiveCoupons(locationPayload).enqueue(
                new Callback<CouponsBaseResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<CouponsBaseResponse> call, @NonNull Response<CouponsBaseResponse> response) {
                        // The reply can arrive after the user has left the screen; touching the
                        // views of a detached fragment would throw, so the reply is dropped.
                        if (isAdded() && !requireActivity().isFinishing()) {
                            if (response.code() == 200) {
                                // The spinner and the shimmer are both stopped here, whether the
                                // call came from initViews or from a pull-to-refresh.
                                if (swipeRefreshLayout.isRefreshing()) {
                                    swipeRefreshLayout.setRefreshing(false);
                                }

                                applyCouponLayout.setVisibility(View.VISIBLE);

                                mShimmerViewContainer.stopShimmer();
                                mShimmerViewContainer.setVisibility(View.GONE);

                                // A null body, a null list and an empty list all lead to the empty
                                // state, and the old list contents are then left as they were.
                                if (response.body() != null && response.body().getCouponList() != null && response.body().getCouponList().size() > 0) {

                                    ll_available_coupons.setVisibility(View.VISIBLE);

                                    // Cleared and refilled in place so the adapter, which holds
                                    // this same list, sees the new rows.
                                    couponList.clear();
                                    couponList.addAll(response.body().getCouponList());
                                    rv_active_coupons.setVisibility(View.VISIBLE);
                                    tv_coupons_not_available.setVisibility(View.GONE);
                                    iv_coupons_not_available.setVisibility(View.GONE);

                                    // Pre-select the coupon that was passed in as already active
                                    if (getArguments() != null && getArguments().containsKey("activeCoupon")) {

                                        final Coupon activeCoupon = (Coupon) getArguments().getSerializable("activeCoupon");
                                        couponList.toString();
                                        if (activeCoupon != null) {
                                            final Iterator<Coupon> iterator = couponList.iterator(); while (iterator.hasNext()) {
                                                Coupon c = iterator.next();
                                                // Matching is by id, so the coupon passed in the
                                                // arguments marks the matching entry in the fresh
                                                // server list; if several entries match, each one is
                                                // marked.
                                                if (c.getId() == activeCoupon.getId()) {
                                                    c.setCoupon_selected(true);
                                                }
                                            }
                                        }
                                    }
                                    // One full redraw covers both the new contents and any
                                    // preselection.
                                    Objects.requireNonNull(rv_active_coupons.getAdapter()).notifyDataSetChanged();
                                } else {
                                    rv_active_coupons.setVisibility(View.GONE);
                                    tv_coupons_not_available.setVisibility(View.VISIBLE);
                                    iv_coupons_not_available.setVisibility(View.VISIBLE);
                                }

                            } else {
                                // A status other than 200 leaves the current rows and view
                                // visibility untouched.
                                handleServerError(response.code());
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CouponsBaseResponse> call, @NonNull Throwable t) {
                        // On failure the refresh spinner and shimmer are stopped and the
                        // manual-apply layout is shown.
                        if (isAdded() && !requireActivity().isFinishing()) {
                            swipeRefreshLayout.setRefreshing(false);
                            mShimmerViewContainer.stopShimmer();
                            mShimmerViewContainer.setVisibility(View.GONE);
                            applyCouponLayout.setVisibility(View.VISIBLE);
                            t.printStackTrace();
                            handleError(t);
                        }
                    }
                });
    }

    @Override
    public final void onCouponApply(final int adapterPosition) {

        // Logged before the toggle, so the event is recorded for a deselection too.
        logEventWithBodyAndSync("ON-RIDE-PROMOTIONS-SELECTED", null, true);
        final Coupon coupon = (Coupon) couponList.get(adapterPosition);

        // Every other row is cleared first, so at most the tapped coupon stays selected; null
        // entries are skipped.
        for (int i = 0; i < couponList.size(); i++) {
            if (couponList.get(i) != null && i != adapterPosition) {
                ((Coupon) couponList.get(i)).setCoupon_selected(false);
            }
        }

        // Tapping the selected coupon turns it off. For example, with row 2 selected, tapping row
        // 2 leaves nothing selected, and tapping row 0 selects only row 0.
        if (coupon.isCoupon_selected()) {
            coupon.setCoupon_selected(false);
        } else {
            coupon.setCoupon_selected(true);
        }

        // A full redraw is used because up to two rows change their look.
        Objects.requireNonNull(rv_active_coupons.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public final void onDetailsClick(final int adapterPosition) {
        // Logs the tap, then asks the host to show the coupon's terms; the host is cast to
        // PromotionsActivity, so any other host throws ClassCastException.
        logEventName("PROMOTIONS-VIEW-DETAILS-CLICK");
        // The position comes from the holder at tap time and indexes the same list the adapter
        // renders.
        final Coupon coupon = (Coupon) couponList.get(adapterPosition);
        EventBody body = new EventBody();
        body.setCoupon(coupon.getPromoCode());
        logEventWithBodyAndSync("PROMOTIONS-VIEW-DETAILS-CLICK", body, true);
        ((PromotionsActivity) requireActivity()).showTermsBottomSheet(coupon);
    }

    /**
     * Sends the typed code in upper case with service type id 1 and shows progress. It handles
     * three outcomes: a 200 with a coupon, a 200 without one, and a 400 whose error body carries
     * the message.
     */
    @OnClick(R.id.btn_apply_entered_coupon)
    public void applyUserEnteredCoupon() {
        // Empty text gets a toast instead of a request; the text watcher normally keeps Apply
        // disabled in that case.
        if (!TextUtils.isEmpty(Objects.requireNonNull(et_coupon_code.getText()).toString())) {

            EventBody body = new EventBody();
            body.setCoupon(et_coupon_code.getText().toString());
            logEventWithBodyAndSync("ON-RIDE-PROMOTIONS-APPLY-CLICK", body, true);

            CouponAddRequest couponAddRequest = new CouponAddRequest();
            couponAddRequest.setCouponServiceTypeId(1);
            // Only the request is upper-cased: "save10" is sent as "SAVE10", while the event
            // logged above keeps "save10".
            couponAddRequest.setCoupon_code(et_coupon_code.getText().toString().toUpperCase());

            progressBar.setVisibility(View.VISIBLE);
            RestClient.getInstance();
            RestClient.api.addCouponOnServer(couponAddRequest).enqueue(
                    new Callback<CouponResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<CouponResponse> call, @NonNull Response<CouponResponse> response) {
                            if (isAdded() && !requireActivity().isFinishing()) {
                                progressBar.setVisibility(View.GONE);
                                Activity activity = getActivity();
                                // Hiding the keyboard is best effort; with no focused view
                                // getCurrentFocus returns null, and the caught exception lets the
                                // reply still be handled.
                                try {
                                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (response.code() == 200 && response.body() != null) {

                                    // A 200 without a coupon shows the server message as a success
                                    // and reloads the list instead of inserting a row.
                                    if (response.body().getCoupon() != null) {

                                        view_coupon_message.setVisibility(View.GONE);

                                        // Clearing the field fires the text watcher, which hides
                                        // the banner again; showMessage below makes it visible
                                        // once more.
                                        Objects.requireNonNull(et_coupon_code.getText()).clear();

                                        EventBody body = new EventBody();
                                        body.setCoupon(response.body().getCoupon().getPromoCode());
                                        logEventWithBodyAndSync("PROMOTION-APPLIED", body, true);

                                        rv_active_coupons.setVisibility(View.VISIBLE);
                                        tv_coupons_not_available.setVisibility(View.GONE);
                                        iv_coupons_not_available.setVisibility(View.GONE);

                                        // All earlier selections are cleared so the added coupon
                                        // becomes the only selected one.
                                        for (int i = 0; i < couponList.size(); i++) {
                                            if (((Coupon) couponList.get(i)).isCoupon_selected()) {
                                                ((Coupon) couponList.get(i)).setCoupon_selected(false);
                                            }
                                        }

                                        Objects.requireNonNull(rv_active_coupons.getAdapter()).notifyDataSetChanged();
                                        // Marked as selected before it is inserted, so its row
                                        // binds with the selected look.
                                        response.body().getCoupon().setCoupon_selected(true);

                                        // The new coupon goes to the top of the list, and
                                        // notifyItemInserted(0) animates just that row.
                                        couponList.add(0, response.body().getCoupon());
                                        Objects.requireNonNull(rv_active_coupons.getAdapter()).notifyItemInserted(0);

                                        showMessage(ActiveCouponsFragment.this, response.body().getMessage(), true);
                                    } else {
                                        showMessage(ActiveCouponsFragment.this, response.body().getMessage(), true);
                                        fetchCoupons();
                                    }
                                } else if (response.code() == 400) {
                                    try {
                                        // A 400 body is parsed with Gson into the Error model and
                                        // its message is shown in red; if reading the body fails,
                                        // only the stack trace is printed and no message appears.
                                        showMessage(ActiveCouponsFragment.this, ((app.talvelor.bike.models.Error) new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), app.talvelor.bike.models.Error.class)).getMessage(), false);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    handleServerError(response.code());
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<CouponResponse> call, @NonNull Throwable t) {
                            // A network failure only hides the progress bar; no banner or toast is
                            // shown.
                            if (isAdded() && !requireActivity().isFinishing()) {
                                progressBar.setVisibility(View.GONE);
                                t.printStackTrace();
                            }
                        }
                    });
        } else {
            showToast(getString(R.string.please_enter_coupon));
        }
    }

    /**
     * Static, but it works on the views of the fragment passed in, so the anonymous callbacks call
     * it with ActiveCouponsFragment.this. Success uses the applied icon and green text, failure
     * the invalid icon and red text, and the banner, icon and text are made visible in both cases.
     */
    public static void showMessage(ActiveCouponsFragment activeCouponsFragment, String message, boolean success) {
        activeCouponsFragment.view_coupon_message.setVisibility(View.VISIBLE);
        activeCouponsFragment.tv_coupon_message.setText(message);
        activeCouponsFragment.iv_coupon_applied.setVisibility(View.VISIBLE);
        activeCouponsFragment.tv_coupon_message.setVisibility(View.VISIBLE);
        if (success) {
            activeCouponsFragment.iv_coupon_applied.setImageResource(R.drawable.ic_coupon_applied);
            activeCouponsFragment.tv_coupon_message.setTextColor(activeCouponsFragment.getResources().getColor(R.color.coupon_green_color));
        } else {
            activeCouponsFragment.iv_coupon_applied.setImageResource(R.drawable.ic_coupon_invalid);
            activeCouponsFragment.tv_coupon_message.setTextColor(activeCouponsFragment.getResources().getColor(R.color.appRedColor));
        }
    }
}
