/*
 * Drives the screen for booking a new Prive rental or extending a running one. initViews creates
 * the four calendars, reads extend mode from the arguments and requests the configuration list.
 * That callback picks a bike category, and selectBikeCategory then sets the start and end dates
 * and calls fetchEstimate. Date picks and category taps re-run the estimate through the shared
 * calendars and selectedConfig. Pay now sends a book or extend request, handleBookingResponse
 * stores the order and opens the wallet, and a successful payment reported to onTransactionStatus
 * requests the Prive status.
 */
package app.talvelor.bike.prive;

import androidx.fragment.app.DialogFragment;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.util.LocalStorage;
import app.talvelor.bike.appConstants.AppConstants;
import app.talvelor.bike.appConstants.FragmentConstants;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.baseFactory.baseResponse.LatLngBuilder;
import app.talvelor.bike.dialogs.countryCodeDialog.GstCtaClickListener;
import app.talvelor.bike.interfaces.TransactionStatusListener;
import app.talvelor.bike.models.BaseResponse;
import app.talvelor.bike.models.requestObjects.BookPriveRequest;
import app.talvelor.bike.models.requestObjects.ExtendPriveRequest;
import app.talvelor.bike.models.requestObjects.LatLngRequest;
import app.talvelor.bike.models.requestObjects.LocationPayLoad;
import app.talvelor.bike.models.requestObjects.PriveEstimatePayload;
import app.talvelor.bike.models.responseobjects.GstData;
import app.talvelor.bike.models.responseobjects.GstItem;
import app.talvelor.bike.models.responseobjects.PriveConfigData;
import app.talvelor.bike.prive.models.PriveStatusResponse;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.ui.dialog.CustomTitleDialog;
import app.talvelor.bike.ui.locationService.LocationHelper;
import app.talvelor.bike.ui.securityDeposit.SecurityDepositUtil;
import app.talvelor.bike.ui.wallet.WalletMoneyFragment;
import app.talvelor.bike.util.Util;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * Implements TransactionStatusListener so the wallet fragment opened by openWalletFragment can
 * report the payment back to onTransactionStatus.
 */
public class PriveEstimateFragment extends BaseFragment implements TransactionStatusListener {

    public static final int defaultIndex;

    @BindView(R.id.rl_gst_strip)
    RelativeLayout rlGSTStrip;

    @BindView(R.id.tv_gst_text)
    AppCompatTextView tvGSTText;

    @BindView(R.id.tv_gst_cta_text)
    AppCompatTextView tvGSTCtaText;

    @BindView(R.id.tv_title)
    protected AppCompatTextView tvTitle;

    @BindView(R.id.startTimeTV)
    protected AppCompatTextView startTimeTV;

    @BindView(R.id.tvDeliveryAddress)
    protected AppCompatTextView tvDeliveryAddress;

    @BindView(R.id.tvEndTime)
    protected AppCompatTextView tvEndTime;

    @BindView(R.id.tvEstimatedChargeBreakDown)
    protected AppCompatTextView tvFareBreakDown;

    @BindView(R.id.tvEstimatedChargeVal)
    protected AppCompatTextView tvEstimatedChargeVal;

    @BindView(R.id.ll_available_vehicles)
    protected LinearLayout llAvailableVehicles;

    @BindView(R.id.tvMiracle)
    protected AppCompatTextView tvMiracle;

    @BindView(R.id.tvMove)
    protected AppCompatTextView tvMove;

    @BindView(R.id.viewAddress)
    protected View viewAddress;

    @BindView(R.id.tv_footer_1)
    protected AppCompatTextView tvFooterStartDt;

    @BindView(R.id.tv_footer_2)
    protected AppCompatTextView tvFooterEndDt;

    @BindView(R.id.tvStartTime)
    protected AppCompatTextView tvStartTime;

    /**
     * year, month and dayOfMonth are copied from startCalendar each time showDatePicker opens, so
     * both pickers open on the current start date.
     */
    public int year;

    public int month;

    public int dayOfMonth;

    /**
     * Lower bound for the end-date picker. It follows endCalendar after each category or
     * start-date change, or startCalendar after an end date earlier than the start.
     */
    public Calendar minCalendar;

    /**
     * Upper bound for the end-date picker. It changes only when maxDaysAllowed is above zero;
     * otherwise it keeps its last value, which is first set to the time initViews ran.
     */
    public Calendar maxCalendar;

    /**
     * startCalendar and endCalendar hold the rental window. Their millisecond values divided by
     * 1000 are the seconds sent in estimate, book and extend requests.
     */
    public Calendar startCalendar;

    public Calendar endCalendar;

    /**
     * Tells the shared picker callback which calendar to write. onStartTimeSelected and
     * onEndTimeSelected set it before calling showDatePicker.
     */
    public boolean isStartTimePicker;

    /**
     * isMiracleSelected and isMoveSelected are set opposite to each other by every tap handler, so
     * after any tap exactly one option is highlighted.
     */
    public boolean isMiracleSelected;

    public boolean isMoveSelected;

    /**
     * Status of the existing order, read from the arguments in initViews only in extend mode. The
     * configuration callback reads its bike category.
     */
    public PriveStatusResponse statusResponse;

    public boolean isExtendPrive;

    /**
     * Stays -1 until selectBikeCategory finds a matching config. The value is sent with estimate
     * and booking requests and passed to the wallet.
     */
    public int bikeCategory = -1;

    /**
     * Null until selectBikeCategory runs. showDatePicker and the date calculations read its
     * minimum and maximum days and its availability timestamps.
     */
    public PriveConfigData selectedConfig;

    /**
     * Raw list that the configuration callback fills from Gson. Its elements are PriveConfigData,
     * and it is cast to that type wherever it is iterated.
     */
    public List priveConfigs;

    @Nullable
    public String transactionId;

    /**
     * orderId and estimatedCost come from the booking or extend response in handleBookingResponse
     * and are handed to the wallet fragment.
     */
    public int orderId;

    public double estimatedCost;

    static {
        defaultIndex = 0;
    }

    /**
     * Also called from code, both when the configuration list is empty and when the max-days
     * dialog is acted on.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick(2131363540)
    public void onBackPress() {
        requireActivity().onBackPressed();
    }

    @OnClick({2131362173, 2131364645})
    public void onLocateClick() {
        // The map options go in an inner bundle stored under LOCATE_FRAGMENT_BUNDLE, so the
        // pick-address fragment receives them nested rather than at the top level.
        Bundle args = new Bundle();
        args.putInt("MAP_OPEN_TYPE", 3);
        PrivePickAddressFragment privePickAddressFragment = new PrivePickAddressFragment();
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putBundle("LOCATE_FRAGMENT_BUNDLE", args);
        privePickAddressFragment.setArguments(fragmentArgs);
        // The chosen address comes back through PriveAddressListener, which is given this
        // fragment.
        privePickAddressFragment.addressListener = new PriveAddressListener(this);
        ((PriveBaseActivity) requireActivity()).showFragment(privePickAddressFragment, FragmentConstants.PRIVE_PICK_ADDRESS_FRAGMENT, true);
    }

    @OnClick(R.id.tvStartTime)
    public void onStartTimeSelected(){
        isStartTimePicker = true;
        showDatePicker();
    }

    @OnClick(R.id.tvEndTime)
    public void onEndTimeSelected(){
        isStartTimePicker = false;
        showDatePicker();
    }

    /**
     * Builds one dialog for both pickers. The callback writes the picked day into startCalendar or
     * endCalendar while keeping that calendar's time of day, and every pick ends in fetchEstimate.
     */
    public final void showDatePicker() {
        year = startCalendar.get(Calendar.YEAR);
        month = startCalendar.get(Calendar.MONTH);
        dayOfMonth = startCalendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(), (view, selectedYear, selectedMonth, selectedDay) -> {
            if(isStartTimePicker) {
                startCalendar.set(Calendar.YEAR, selectedYear);
                startCalendar.set(Calendar.MONTH, selectedMonth);
                startCalendar.set(Calendar.DAY_OF_MONTH, selectedDay);
                startCalendar.setTimeInMillis(startCalendar.getTimeInMillis());
                tvStartTime.setText(Util.getFormattedDate(startCalendar.getTimeInMillis()));

                // The end moves with the start to keep the minimum length. With 2 minimum days and
                // a start at 10:00 on day 10, the end becomes 10:00 on day 12, which is also the
                // new earliest end.
                endCalendar.setTimeInMillis(startCalendar.getTimeInMillis());
                endCalendar.add(Calendar.HOUR_OF_DAY, ((Objects.requireNonNull(selectedConfig.getMinDaysRequired())) * 24));

                minCalendar.setTimeInMillis(endCalendar.getTimeInMillis());
                tvEndTime.setText(Util.getFormattedDate(endCalendar.getTimeInMillis()));


                fetchEstimate();
            }else {
                endCalendar.set(Calendar.YEAR, selectedYear);
                endCalendar.set(Calendar.MONTH, selectedMonth);
                endCalendar.set(Calendar.DAY_OF_MONTH, selectedDay);
                endCalendar.setTimeInMillis(endCalendar.getTimeInMillis());
                tvEndTime.setText(Util.getFormattedDate(endCalendar.getTimeInMillis()));


                // If end date is before start date
                if(endCalendar.getTimeInMillis() < startCalendar.getTimeInMillis()){
                    minCalendar.setTimeInMillis(endCalendar.getTimeInMillis());

                    startCalendar.setTimeInMillis(startCalendar.getTimeInMillis());
                    // An end before the start moves the start back by the minimum days from the
                    // picked day: picking day 5 with 2 minimum days puts the start on day 3. The
                    // start's time of day then comes from newStartCalendar, which holds the
                    // current clock time, because its full millis are copied last.
                    Calendar newStartCalendar = Calendar.getInstance();
                    newStartCalendar.set(Calendar.YEAR, selectedYear);
                    newStartCalendar.set(Calendar.MONTH, selectedMonth);
                    newStartCalendar.set(Calendar.DAY_OF_MONTH, selectedDay);
                    newStartCalendar.add(Calendar.DAY_OF_MONTH, -(Objects.requireNonNull(selectedConfig.getMinDaysRequired())));

                    startCalendar.set(Calendar.YEAR, newStartCalendar.get(Calendar.YEAR));
                    startCalendar.set(Calendar.MONTH, newStartCalendar.get(Calendar.MONTH));
                    startCalendar.set(Calendar.DAY_OF_MONTH, newStartCalendar.get(Calendar.DAY_OF_MONTH));

                    startCalendar.setTimeInMillis(newStartCalendar.getTimeInMillis());

                    minCalendar.setTimeInMillis(startCalendar.getTimeInMillis());

                    tvStartTime.setText(Util.getFormattedDate(startCalendar.getTimeInMillis()));
                }

                fetchEstimate();
            }
        }, year, month, dayOfMonth);

        // The end picker runs from minCalendar to maxCalendar, and the count includes the start
        // day. With 7 maximum days and a start at 10:00 on day 1, the last day offered is day 7 at
        // 10:00.
        if(!isStartTimePicker){
            datePickerDialog.getDatePicker().setMinDate(minCalendar.getTimeInMillis());

            if(selectedConfig.getMaxDaysAllowed() > 0){
                Calendar maxEndDate = Calendar.getInstance();
                maxEndDate.setTimeInMillis(startCalendar.getTimeInMillis());
                maxEndDate.add(Calendar.HOUR_OF_DAY, (selectedConfig.getMaxDaysAllowed() - 1) * 24);

                maxCalendar.setTimeInMillis(maxEndDate.getTimeInMillis());
            }
            datePickerDialog.getDatePicker().setMaxDate(maxCalendar.getTimeInMillis());

        } else {
            // The start picker is limited to the config's availability window. Those timestamps
            // are in seconds, hence the factor of 1000.
            datePickerDialog.getDatePicker().setMaxDate(selectedConfig.getLastAvailableTimestamp() * 1000L);
            datePickerDialog.getDatePicker().setMinDate(selectedConfig.getNextAvailableTimestamp() * 1000L);
        }
        datePickerDialog.show();
    }

    @OnClick(R.id.tvMiracle)
    public void onMiracleSelected(){
        // Tapping an option that is already selected switches to the other one, so a second tap on
        // Miracle selects Move. Each switch calls selectBikeCategory and so fetches a new
        // estimate.
        if(!isMiracleSelected){
            isMiracleSelected = true;
            highlightOption(tvMiracle);
            selectBikeCategory(AppConstants.BikeCategory.Miracle.id);

            isMoveSelected = false;
            unhighlightOption(tvMove);

        } else {
            isMiracleSelected = false;
            unhighlightOption(tvMiracle);

            isMoveSelected = true;
            highlightOption(tvMove);
            selectBikeCategory(AppConstants.BikeCategory.Move.id);
        }
    }

    @OnClick(R.id.tvMove)
    public void onMoveSelected(){
        // Mirror of onMiracleSelected with the roles swapped. The configuration callback calls it
        // as the default for any first category other than Miracle.
        if(!isMoveSelected){
            isMoveSelected = true;
            highlightOption(tvMove);
            selectBikeCategory(AppConstants.BikeCategory.Move.id);

            isMiracleSelected = false;
            unhighlightOption(tvMiracle);

        } else {
            isMiracleSelected = true;
            highlightOption(tvMiracle);
            selectBikeCategory(AppConstants.BikeCategory.Miracle.id);

            isMoveSelected = false;
            unhighlightOption(tvMove);
        }
    }

    public final void highlightOption(AppCompatTextView option) {
        option.setTextColor(getResources().getColor(R.color.white));
        option.setBackgroundResource(R.drawable.ic_rounded_blue);
    }

    public final void unhighlightOption(AppCompatTextView option){
        option.setTextColor(getResources().getColor(R.color.appBlackColor));
        option.setBackgroundResource(R.drawable.ic_rounded_rect_grey);
    }

    /**
     * Picks the config for the category, sets the start and end dates from it and from the
     * arguments, then fetches the estimate. If several configs share the category, the last one
     * wins. If none does, selectedConfig and bikeCategory keep their previous values.
     */
    public final void selectBikeCategory(int bikeCategory){
        for ( PriveConfigData priveConfig : ((List<PriveConfigData>) priveConfigs)) {
            if (bikeCategory == priveConfig.getBikeCategory()) {
                selectedConfig = priveConfig;
                this.bikeCategory = selectedConfig.getBikeCategory();
            }
        }

        // Calendar start time
        if(getArguments() == null || !requireArguments().containsKey("prive_status_response")){
            startCalendar.setTimeInMillis(selectedConfig.getNextAvailableTimestamp() * 1000L);
        } else {
            PriveStatusResponse statusResponse = (PriveStatusResponse) requireArguments().getSerializable("prive_status_response");
            if(statusResponse != null) {
                if (statusResponse.getOrderStatus().equalsIgnoreCase("live"))
                    startCalendar.setTimeInMillis(statusResponse.getEndDate() * 1000L);
                else
                    startCalendar.setTimeInMillis(selectedConfig.getNextAvailableTimestamp() * 1000L);
            }
        }
        // Calendar end time
        if (isExtendPrive){
            if (selectedConfig.getMaxDaysAllowed() == 0){
                CustomTitleDialog customTitleDialog = new CustomTitleDialog();
                customTitleDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
                customTitleDialog.message = getString(R.string.max_days_reached);
                customTitleDialog.customTitleDialogInterface = new PriveEstimateFragment$2(this);
                customTitleDialog.show(getChildFragmentManager(), CustomTitleDialog.class.getName());
            }
        } else {
            // The default end is measured from the next available time, not from startCalendar:
            // with 1 minimum day it is 24 hours after that time.
            int minDays = (selectedConfig.getMinDaysRequired() * 24);
            endCalendar.setTimeInMillis(selectedConfig.getNextAvailableTimestamp() * 1000L);
            endCalendar.add(Calendar.HOUR_OF_DAY, minDays);
            tvStartTime.setText(Util.getFormattedDate(startCalendar.getTimeInMillis()));
        }
        tvEndTime.setText(Util.getFormattedDate(endCalendar.getTimeInMillis()));

        // The end picker can no longer go earlier than the end just set.
        minCalendar.setTimeInMillis(endCalendar.getTimeInMillis());

        fetchEstimate();
    }

    /**
     * Hides the charge until the estimate callback shows it again. The request carries the window
     * in seconds, the device location from LocationHelper and the current bikeCategory.
     */
    public final void fetchEstimate(){
        long start = startCalendar.getTimeInMillis() / 1000L;
        long end = endCalendar.getTimeInMillis() / 1000L;

        tvEstimatedChargeVal.setVisibility(View.GONE);

        showProgress( false);

        PriveEstimatePayload priveEstimatePayload = new PriveEstimatePayload(start, end);
        priveEstimatePayload.setLatitude(LocationHelper.getInstance().getLatLng().latitude);
        priveEstimatePayload.setLongitude(LocationHelper.getInstance().getLatLng().longitude);
        priveEstimatePayload.setBikeCategory(bikeCategory);

        RestClient.getInstance().getApi().getPriveEstimate(priveEstimatePayload).enqueue(new PriveEstimateFragment$3(this));
    }

    /**
     * A securityDeposit of 0 or less opens the wallet with FROM set to PRIVE_FRAGMENT; a positive
     * value switches FROM to CHOOSE_SEC_DEPOSIT and adds the amount. The second setArguments call
     * replaces the first bundle, so the wallet receives only args.
     */
    public final void openWalletFragment(double securityDeposit){
        String fragStr = FragmentConstants.WALLET_MONEY_FRAGMENT;
        WalletMoneyFragment walletMoneyFragment = new WalletMoneyFragment();
        Bundle indexArgs = new Bundle();
        indexArgs.putString("index", fragStr);
        walletMoneyFragment.setArguments(indexArgs);
        // The wallet reports payment results back to this fragment through onTransactionStatus.
        walletMoneyFragment.paymentListener = this;
        Bundle args = new Bundle();
        args.putString("FROM", "PRIVE_FRAGMENT");
        args.putString("OPEN_FRAG", fragStr);
        args.putInt("PRIVE_ORDER_ID", orderId);
        args.putDouble("PRIVE_ESTIMATED_COST", estimatedCost);
        args.putInt("BIKE_TYPE", bikeCategory);
        args.putString("source_screen", "PriveEstimateFragment");

        if(securityDeposit > 0){
            args.putString("FROM", "CHOOSE_SEC_DEPOSIT");
            args.putDouble("SECURITY_DEP", securityDeposit);
        }
        String userType = "";
        if (!TextUtils.isEmpty(userType)) {
            args.putString("USER_TYPE", userType);
        }

        walletMoneyFragment.setArguments(args);
        ((PriveBaseActivity) requireActivity()).showFragment(walletMoneyFragment, fragStr, true);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_estimate_prive;
    }

    @Override
    public void initViews(View rootView) {
        initViews(rootView, null);
    }

    public final void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // All four calendars are created first, because the configuration callback and
        // selectBikeCategory write into them.
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        minCalendar = Calendar.getInstance();
        maxCalendar = Calendar.getInstance();

        if(getArguments() != null && getArguments().containsKey("is_for_extend_prive")) {
            // Extend mode fixes the start, so the start picker is disabled and the address,
            // vehicle choice and footer dates are hidden.
            if ((getArguments().getBoolean("is_for_extend_prive"))) {
                isExtendPrive = true;
                startTimeTV.setTextColor(getResources().getColor(R.color.colorButtonDisable));
                tvStartTime.setClickable(false);
                viewAddress.setVisibility(View.GONE);
                llAvailableVehicles.setVisibility(View.GONE);
                tvFooterStartDt.setVisibility(View.GONE);
                tvFooterEndDt.setVisibility(View.GONE);
                tvTitle.setText(getString(R.string.extend_prive));

                if(getArguments().containsKey("prive_status_response")){
                    statusResponse = (PriveStatusResponse) getArguments().getSerializable("prive_status_response");
                    if(statusResponse != null) {
                        // The default end is one day (86,400,000 ms) after the live order's end,
                        // or one day after now for any other status. In both cases the start label
                        // shows the order's end date.
                        if (statusResponse.getOrderStatus().equalsIgnoreCase("live")) {
                            endCalendar.setTimeInMillis((statusResponse.getEndDate() * 1000L) + (24 * 60 * 60 * 1000L));
                            tvStartTime.setText(Util.getFormattedDate(statusResponse.getEndDate() * 1000L));
                        } else {
                            endCalendar.setTimeInMillis((Calendar.getInstance().getTimeInMillis()) + (24 * 60 * 60 * 1000L));
                            tvStartTime.setText(Util.getFormattedDate(statusResponse.getEndDate() * 1000L));
                        }
                    }
                }
            }
        } else {
            tvTitle.setText(getString(R.string.book_prive));
        }

        // The configuration callback dismisses this progress on both success and failure.
        showProgress(false);
        LocationPayLoad locationPayLoad = new LocationPayLoad();
        locationPayLoad.setLatitude(LocationHelper.getInstance().getLatLng().latitude);
        locationPayLoad.setLongitude(LocationHelper.getInstance().getLatLng().longitude);
        RestClient.getInstance().getApi().getPriveConfiguration(locationPayLoad).enqueue(new PriveEstimateFragment$1(this));

        // The GST strip is driven by the GST_DATA remote-config JSON. The first item with
        // attribute prive and a true value shows the strip and stops the loop, and each other item
        // hides it. An empty list leaves the layout's visibility.
        GstData gstData = new Gson().fromJson(YuluConsumerApplication.getInstance().remoteConfig.getString("GST_DATA"), GstData.class);
        Objects.requireNonNull(gstData.getGstData());
        for (GstItem gstItem : gstData.getGstData()) {
            if (gstItem.getAttribute().equals("prive") && gstItem.getValue()) {
                rlGSTStrip.setVisibility(View.VISIBLE);
                tvGSTText.setText(gstData.getGstTripText());
                tvGSTCtaText.setText(gstData.getGstTripCtaText());
                tvGSTCtaText.setOnClickListener(new GstCtaClickListener(1, this, gstData));
                break;
            } else {
                rlGSTStrip.setVisibility(View.GONE);
            }
        }
    }

    public final void applyAddressResult(@Nullable Bundle locate) {
        // A null bundle leaves the address text as it was, so onPayNowClick still sees the
        // search_location text if no address was ever chosen.
        if(locate != null){
            tvDeliveryAddress.setText(locate.getString("address"));
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.btn_pay_continue)
    public void onPayNowClick(){
        // The click is logged before any validation, so rejected taps are recorded too.
        logEventWithBodyAndSync("PRIVE-PAY-CLICKED", null, true);
        if(isExtendPrive){
            // An extension is sent only while the chosen end lies after the current time;
            // otherwise a toast explains the rejection.
            if (endCalendar.getTime().after(Calendar.getInstance().getTime())) {
                showProgress(false);
                ExtendPriveRequest extendPriveRequest = new ExtendPriveRequest();
                extendPriveRequest.setStart_time(startCalendar.getTimeInMillis() / 1000L);
                extendPriveRequest.setEnd_time(endCalendar.getTimeInMillis() / 1000L);
                RestClient.getInstance().getApi().extendPriveCall( extendPriveRequest).enqueue(new PriveEstimateFragment$4(this));
            } else {
                showToast(getString(R.string.prive_end_date_validation));
            }

        }else {
            // A new booking needs an address other than the search_location text. The coordinates
            // come from LocationHelper, not from the picked address.
            if (!tvDeliveryAddress.getText().toString().equals(getString(R.string.search_location))) {
                showProgress(false);
                BookPriveRequest privePayLoad = new BookPriveRequest();
                privePayLoad.setAddress(Objects.requireNonNull(tvDeliveryAddress.getText()).toString());
                privePayLoad.setLatitude(LocationHelper.getInstance().getLatLng().latitude);
                privePayLoad.setLongitude(LocationHelper.getInstance().getLatLng().longitude);
                privePayLoad.setStart_time(startCalendar.getTimeInMillis() / 1000L);
                privePayLoad.setEnd_time(endCalendar.getTimeInMillis() / 1000L);
                privePayLoad.setBike_category(bikeCategory);
                RestClient.getInstance().getApi().bookPrive(privePayLoad).enqueue(new PriveEstimateFragment$5(this));
            } else {
                showToast(getString(R.string.please_enter_address_toast));
            }
        }
    }

    /**
     * Shared by the book and extend callbacks. It stores order_id and amount_to_pay, then opens
     * the wallet only when a logged-in user exists. When the activity requires a security deposit,
     * it adds the pending deposit for bikeCategory.
     */
    public static void handleBookingResponse(PriveEstimateFragment fragment, BaseResponse body) {
        fragment.orderId = body.getData().get("order_id").getAsInt();
        fragment.estimatedCost = body.getData().get("amount_to_pay").getAsDouble();

        if (LocalStorage.getInstance(fragment.requireContext()).getLoggedInUser() != null) {
            if(((PriveBaseActivity)fragment.requireActivity()).isSecurityDepositRequired()){
                fragment.openWalletFragment(SecurityDepositUtil.getPendingDeposit(fragment.bikeCategory));
            } else {
                fragment.openWalletFragment(0);
            }
        }
    }

    @Override
    public final void onTransactionStatus(@NonNull String statusString, String transactionId, double amount, Integer orderId) {
        // Only a status equal to success, ignoring case, goes on: it stores the transaction id,
        // logs the event and requests the Prive status. Any other status just closes the progress.
        if (statusString.equalsIgnoreCase("success")) {
            this.transactionId = transactionId;
            logEventWithBodyAndSync("PRIVE-PAYMENT-SUCCESS", null, true);
            showProgress(false);
            LatLngRequest request = new LatLngRequest();
            // The latitude goes through LatLngBuilder.withLatitude, and the longitude is read from
            // what it returns before being set on the request.
            request.setLongitude(LatLngBuilder.withLatitude(request, LocationHelper.getInstance().getLatLng().latitude).longitude);
            RestClient.getInstance().getApi().getPriveStatus(request).enqueue(new PriveEstimateFragmentClosure6(this));
        } else {
            dismissProgress();
        }
    }
}
