/*
 * Shows the offers for the rider's current location in a vertical RecyclerView backed by
 * offerList. offerList is handed to AllOffersListAdapter once, in initViews. loadOffers runs once
 * per view creation: it reads the location, starts the shimmer and enqueues fetchAvailableOffers.
 * Any answer stops and hides the shimmer, then shows the list, shows the empty-offers text, or
 * passes the error to BaseFragment's handlers. The fragment is the adapter's CouponCallback, and
 * its details handler opens the tapped offer's terms sheet in PromotionsActivity.
 */
package app.talvelor.bike.ui.promotions;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.LinkedList;
import java.util.List;

import app.talvelor.bike.R;
import app.talvelor.bike.models.Coupon;
import app.talvelor.bike.models.requestObjects.LocationPayLoad;
import app.talvelor.bike.models.responseobjects.CouponsBaseResponse;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.ui.locationService.LocationHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The offers tab of the promotions screen: the offers available where the rider is; "view
 * details" opens an offer's terms in the activity's sheet.
 */
public class AllOffersFragment extends app.talvelor.bike.base.BaseFragment implements CouponCallback {
    /**
     * The list is final and given to the adapter in initViews. loadOffers changes its contents in
     * place and then notifies the adapter, instead of assigning a new list.
     */
    public final List offerList = new LinkedList();
    public RecyclerView rvOffers;
    public ShimmerFrameLayout shimmerView;
    public AppCompatTextView tvNoOffers;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_all_offers;
    }

    @Override
    public void initViews(View rootView) {
        rvOffers = rootView.findViewById(R.id.rv_offers);
        shimmerView = rootView.findViewById(R.id.shimmer_offers);
        tvNoOffers = rootView.findViewById(R.id.tv_offers_not_available);
        rvOffers.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter is built before loadOffers runs, so it starts with an empty list until the
        // answer arrives.
        rvOffers.setAdapter(new AllOffersListAdapter(getContext(), offerList, this));
        loadOffers();
    }

    private void loadOffers() {
        LocationPayLoad locationPayLoad = new LocationPayLoad();
        // The location is read when the request is built; getLatLng is called once for the
        // latitude and again for the longitude.
        locationPayLoad.setLatitude(LocationHelper.getInstance().getLatLng().latitude);
        locationPayLoad.setLongitude(LocationHelper.getInstance().getLatLng().longitude);
        shimmerView.startShimmer();
        RestClient.getInstance().getApi().fetchAvailableOffers(locationPayLoad).enqueue(new Callback<CouponsBaseResponse>() {
            @Override
            public void onResponse(Call<CouponsBaseResponse> call, Response<CouponsBaseResponse> response) {
                // Retrofit callbacks can arrive after the fragment is detached. This guard stops
                // the handler from touching views or the activity in that case.
                if (!isAdded()) return;
                shimmerView.stopShimmer();
                shimmerView.setVisibility(View.GONE);
                // Only status 200 counts as success. Any other code, including other 2xx codes,
                // goes to handleServerError.
                if (response.code() == 200) {
                    CouponsBaseResponse body = response.body();
                    // A null body, a null coupon list and an empty list all show the no-offers
                    // text. offerList is left unchanged in that case, but the RecyclerView is
                    // hidden.
                    if (body != null && body.getCouponList() != null && body.getCouponList().size() > 0) {
                        offerList.clear();
                        offerList.addAll(body.getCouponList());
                        rvOffers.setVisibility(View.VISIBLE);
                        tvNoOffers.setVisibility(View.GONE);
                        // notifyDataSetChanged is required because the adapter's list was changed
                        // in place.
                        rvOffers.getAdapter().notifyDataSetChanged();
                    } else {
                        rvOffers.setVisibility(View.GONE);
                        tvNoOffers.setVisibility(View.VISIBLE);
                    }
                } else {
                    handleServerError(response.code());
                }
            }

            @Override
            public void onFailure(Call<CouponsBaseResponse> call, Throwable t) {
                if (!isAdded()) return;
                shimmerView.stopShimmer();
                shimmerView.setVisibility(View.GONE);
                // A failed call (no answer at all) goes to handleError with the Throwable, while
                // non-200 answers above go to handleServerError with the code.
                handleError(t);
            }
        });
    }

    @Override
    public void onDetailsClick(int position) {
        // The tap is logged before the sheet is opened. The position comes straight from the
        // adapter and indexes offerList.
        logEventName("PROMOTIONS-VIEW-DETAILS-CLICK");
        ((PromotionsActivity) requireActivity()).showTermsBottomSheet((Coupon) offerList.get(position));
    }

    @Override
    public void onCouponApply(int position) {
    }
}
