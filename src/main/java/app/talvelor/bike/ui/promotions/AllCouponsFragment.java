/*
 * Shows the coupons offered at the user's current location and lets the user type a coupon code
 * and add it. initViews reads the fragment arguments, builds the location payload and a list
 * adapter over the shared couponList, and starts the first fetch; swipe-to-refresh repeats that
 * fetch. loadAvailableCoupons replaces the list contents on a non-empty 200 reply.
 * applyUserEnteredCoupon posts the typed code and, on success, inserts the returned coupon at the
 * top of the same list, so the adapter sees both kinds of change through that one list object.
 * Every network callback first checks that the fragment is still added and its activity is not
 * finishing before touching views.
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
import java.util.LinkedList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements CouponCallback so the list adapter can report row taps back by position to
 * onDetailsClick and onCouponApply.
 */
public class AllCouponsFragment extends BaseFragment implements CouponCallback {

    @BindView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.et_coupon_code)
    protected AppCompatEditText et_coupon_code;

    @BindView(R.id.applyCouponLayout)
    protected View applyCouponLayout;

    @BindView(R.id.rv_coupons)
    protected RecyclerView rv_coupons;

    @BindView(R.id.tv_coupons_not_available)
    protected AppCompatTextView tv_coupons_not_available;

    @BindView(R.id.iv_coupons_not_available)
    protected AppCompatImageView iv_coupons_not_available;

    @BindView(R.id.view_coupon_message)
    protected View view_coupon_message;

    @BindView(R.id.iv_coupon_applied)
    protected AppCompatImageView iv_coupon_applied;

    @BindView(R.id.tv_coupon_message)
    protected AppCompatTextView tv_coupon_message;

    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;

    @BindView(R.id.btn_apply_entered_coupon)
    protected AppCompatTextView btn_apply_entered_coupon;

    @BindView(R.id.shimmer_view_container)
    protected ShimmerFrameLayout mShimmerViewContainer;

    /**
     * Read from the CAN_APPLY_COUPON argument and passed to the adapter; stays false when the
     * argument is absent.
     */
    private boolean canApplyCoupon = false;
    /**
     * Raw list shared by reference with the adapter. Items are cast to Coupon when read, so only
     * Coupon objects may be added.
     */
    private LinkedList couponList;
    /**
     * Built once in initViews and reused by every refresh, so each fetch sends the coordinates
     * copied at that time until initViews runs again.
     */
    private LocationPayLoad locationPayLoad;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_available_coupons;
    }

    @Override
    public void initViews(View rootView) {
        // Must exist before the adapter is built below. The adapter receives this same object, and
        // the later clear, addAll and add calls rely on that.
        couponList = new LinkedList();
        if(getArguments()!=null && getArguments().containsKey("CAN_APPLY_COUPON")){
            canApplyCoupon = getArguments().getBoolean("CAN_APPLY_COUPON");
        }

        locationPayLoad = new LocationPayLoad();
        // Copies the latitude and longitude that LocationHelper holds at this moment.
        locationPayLoad.setLatitude(LocationHelper.getInstance().getLatLng().latitude);
        locationPayLoad.setLongitude(LocationHelper.getInstance().getLatLng().longitude);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false);
        rv_coupons.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rv_coupons.getContext(), layoutManager.getOrientation());
        rv_coupons.addItemDecoration(dividerItemDecoration);
        AllCouponsListAdapter allCouponsListAdapter = new AllCouponsListAdapter(getContext(), couponList, canApplyCoupon, this);
        rv_coupons.setAdapter(allCouponsListAdapter);

        // The fetch starts before the text watcher and refresh listener are attached. Retrofit
        // delivers the reply later on the main thread, so the setup below is finished by then.
        loadAvailableCoupons();

        et_coupon_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides the previous add result, so an old success or error message is
                // not left beside a changed code.
                view_coupon_message.setVisibility(View.GONE);
                // The button is enabled only while the field is non-empty; for example, deleting
                // the last character disables it.
                btn_apply_entered_coupon.setEnabled(s.toString().length() > 0);
            }
        });

        // A pull refresh refetches with the same stored location payload. Either callback turns
        // the spinner off.
        swipeRefreshLayout.setOnRefreshListener(() -> loadAvailableCoupons());

        // A non-empty code argument prefills the field. setText triggers afterTextChanged, which
        // enables the apply button, but the coupon is only added when the user taps it.
        if (getArguments() != null && getArguments().containsKey("code") && !TextUtils.isEmpty(getArguments().getString("code"))) {
            et_coupon_code.setText(getArguments().getString("code"));
        }
    }

    private void loadAvailableCoupons() {
        // The shimmer runs until a reply or a failure arrives; both callbacks stop it and hide its
        // container.
        mShimmerViewContainer.startShimmer();
        RestClient.getInstance()
                .getApi()
                .fetchAvailableCoupons(locationPayLoad).enqueue(new Callback<CouponsBaseResponse>() {
            @Override
            public void onResponse(Call<CouponsBaseResponse> call, Response<CouponsBaseResponse> response) {
                // isAdded is checked first because requireActivity throws when the fragment has no
                // activity.
                if(isAdded()) {
                    if(!requireActivity().isFinishing()) {
                        if(swipeRefreshLayout.isRefreshing())
                            swipeRefreshLayout.setRefreshing(false);
                        applyCouponLayout.setVisibility(View.VISIBLE);
                        mShimmerViewContainer.stopShimmer();
                        mShimmerViewContainer.setVisibility(View.GONE);
                        // Only status 200 counts as success; any other status, including other 2xx
                        // codes, goes to handleServerError.
                        if (response.code() == 200) {
                            // A null body, a null list and an empty list all take the empty
                            // branch. That branch leaves couponList untouched and only swaps the
                            // rows for the 'not available' text and image.
                            if (response.body() != null && response.body().getCouponList() != null && response.body().getCouponList().size() > 0) {
                                // Clearing before adding makes a refresh replace the items instead
                                // of appending duplicates. notifyDataSetChanged then redraws every
                                // row.
                                couponList.clear();
                                couponList.addAll(response.body().getCouponList());
                                rv_coupons.setVisibility(View.VISIBLE);
                                tv_coupons_not_available.setVisibility(View.GONE);
                                iv_coupons_not_available.setVisibility(View.GONE);
                                Objects.requireNonNull(rv_coupons.getAdapter()).notifyDataSetChanged();
                            }else {
                                rv_coupons.setVisibility(View.GONE);
                                tv_coupons_not_available.setVisibility(View.VISIBLE);
                                iv_coupons_not_available.setVisibility(View.VISIBLE);
                            }
                        } else {
                            handleServerError(response.code());
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<CouponsBaseResponse> call, Throwable t) {
                // On failure the refresh spinner and shimmer are stopped and the manual-apply
                // layout is shown.
                if(isAdded()) {
                    if(!requireActivity().isFinishing()) {
                        swipeRefreshLayout.setRefreshing(false);
                        mShimmerViewContainer.stopShimmer();
                        mShimmerViewContainer.setVisibility(View.GONE);
                        applyCouponLayout.setVisibility(View.VISIBLE);
                        t.printStackTrace();
                        handleError(t);
                    }
                }

            }
        });
    }

    @OnClick(R.id.btn_apply_entered_coupon)
    public void applyUserEnteredCoupon(){
        // An empty field shows a toast instead of sending a request. A field holding only spaces
        // is not empty, so it is sent.
        if(!TextUtils.isEmpty(et_coupon_code.getText().toString())){
            EventBody eventBody = new EventBody();
            eventBody.setCoupon(et_coupon_code.getText().toString());
            // The event logs the code exactly as typed, before it is upper-cased.
            logEventWithBodyAndSync("PROMOTIONS-ADD-CLICK",eventBody, true);
            CouponAddRequest couponAddRequest = new CouponAddRequest();
            // Service type id 1 is sent for every code added from this screen.
            couponAddRequest.setCouponServiceTypeId(1);
            // Upper-cased before sending, so "ride50" is sent as "RIDE50".
            couponAddRequest.setCoupon_code(et_coupon_code.getText().toString().toUpperCase());

            // Stays visible until one of the two callbacks hides it.
            progressBar.setVisibility(View.VISIBLE);
            RestClient.getInstance()
                    .getApi()
                    .addCouponOnServer(couponAddRequest).enqueue(new Callback<CouponResponse>() {
                @Override
                public void onResponse(Call<CouponResponse> call, Response<CouponResponse> response) {
                    if(isAdded()) {
                        if(!requireActivity().isFinishing()) {
                            progressBar.setVisibility(View.GONE);
                            Activity activity = getActivity();
                            // getCurrentFocus can return null when no view has focus. Any
                            // exception here is only logged, and the reply is still handled.
                            try {
                                InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A 200 reply with a null body skips both branches below and reaches
                            // handleServerError with code 200.
                            if (response.code() == 200 && response.body() != null) {
                                CouponResponse couponResponse = response.body();
                                // If the reply carries a coupon, it is shown selected at the top
                                // of the list without a refetch. Without one, the server message
                                // is shown as a success and the whole list is reloaded instead.
                                if(couponResponse.getCoupon() != null){
                                    Coupon coupon = couponResponse.getCoupon();
                                    view_coupon_message.setVisibility(View.GONE);
                                    // The rows are shown even if the list was empty before, since
                                    // it now holds at least this coupon.
                                    rv_coupons.setVisibility(View.VISIBLE);
                                    tv_coupons_not_available.setVisibility(View.GONE);
                                    iv_coupons_not_available.setVisibility(View.GONE);
                                    // Marked selected before insertion so the adapter draws it
                                    // that way when row 0 binds.
                                    coupon.setCoupon_selected(true);
                                    EventBody eventBody = new EventBody();
                                    eventBody.setCoupon(coupon.getPromoCode());
                                    logEventWithBodyAndSync("PROMOTION-APPLIED",eventBody,true);
                                    // Inserting at index 0 and then calling notifyItemInserted(0)
                                    // shifts the existing rows down by one; for example, the
                                    // coupon at position 0 moves to 1.
                                    couponList.add(0, coupon);
                                    Objects.requireNonNull(rv_coupons.getAdapter()).notifyItemInserted(0);
                                    showCouponMessage(response.body().getMessage(),true);
                                }else {
                                    showCouponMessage(response.body().getMessage(),true);
                                    loadAvailableCoupons();
                                }

                            } else if(response.code() == 400) {
                                try {
                                    Gson gson = new Gson();
                                    app.talvelor.bike.models.Error error = gson.fromJson(response.errorBody().string(), app.talvelor.bike.models.Error.class);
                                    showCouponMessage(error.getMessage(),false);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else{
                                handleServerError(response.code());
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<CouponResponse> call, Throwable t) {
                    if(isAdded()) {
                        if(!requireActivity().isFinishing()) {
                            progressBar.setVisibility(View.GONE);
                            t.printStackTrace();
                            handleError(t);
                        }
                    }

                }
            });
        }else {
            showToast(getString(R.string.please_enter_coupon));
        }
    }

    /**
     * Shows the result panel with the message. success selects the valid icon and green text;
     * otherwise the invalid icon and the app's red colour are used. The panel stays until the next
     * text edit hides it.
     */
    private void showCouponMessage(String message, boolean success) {
        view_coupon_message.setVisibility(View.VISIBLE);
        tv_coupon_message.setText(message);
        iv_coupon_applied.setVisibility(View.VISIBLE);
        tv_coupon_message.setVisibility(View.VISIBLE);
        if(success){
            iv_coupon_applied.setImageResource(R.drawable.ic_coupon_valid);
            tv_coupon_message.setTextColor(getResources().getColor(R.color.coupon_green_color));
        }else {
            iv_coupon_applied.setImageResource(R.drawable.ic_coupon_invalid);
            tv_coupon_message.setTextColor(getResources().getColor(R.color.appRedColor));
        }
    }

    @Override
    public void onDetailsClick(int position) {
        logEventName("PROMOTIONS-VIEW-DETAILS-CLICK");
        // The position comes from the adapter and indexes this same couponList, so it matches the
        // current contents. The item is cast to Coupon.
        Coupon coupon = (Coupon) couponList.get(position);
        EventBody eventBody = new EventBody();
        eventBody.setCoupon(coupon.getPromoCode());
        logEventWithBodyAndSync("PROMOTIONS-VIEW-DETAILS-CLICK",null,true);
        ((PromotionsActivity)requireActivity()).showTermsBottomSheet(coupon);
    }

    /**
     * Apply taps from the adapter do nothing here; adding a coupon goes only through the typed
     * code and applyUserEnteredCoupon.
     */
    @Override
    public void onCouponApply(int position) {
    }
}
