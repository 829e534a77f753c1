/*
 * Shows the available saver packs in a card pager and starts the purchase of the chosen pack.
 * initViews sets the title, calls loadPacks and shows or hides a GST strip from remote config.
 * loadPacks posts the current location, and SaverPacksFragment$1 fills packs and calls setupPager,
 * whose listener keeps selectedIndex in step with the page. buyPack runs from the bound button,
 * from a card's button through onSaverCardChosen, or on retry, and branches on whether a deposit
 * exists and whether one is pending. After a transaction, onComplete and onTransactionStatus
 * reload the packs without a progress indicator.
 */
package app.talvelor.bike.ui.saverpacks;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.appConstants.FragmentConstants;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.customView.cardAdapter.ShadowTransformer;
import app.talvelor.bike.dialogs.countryCodeDialog.CtaClickListener;
import app.talvelor.bike.dialogs.countryCodeDialog.ViewClickHandler;
import app.talvelor.bike.interfaces.Listener;
import app.talvelor.bike.interfaces.SaverCardChooseListener;
import app.talvelor.bike.interfaces.TransactionDialogDismissListener;
import app.talvelor.bike.interfaces.TransactionStatusListener;
import app.talvelor.bike.models.responseobjects.GstData;
import app.talvelor.bike.models.responseobjects.GstItem;
import app.talvelor.bike.models.sdModels.SdModelFRequest;
import app.talvelor.bike.models.superSaverPacks.SaverCardData;
import app.talvelor.bike.models.superSaverPacks.SuperSaverPacksRequest;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.ui.dashboard.ActionsActivity;
import app.talvelor.bike.ui.invoiceDetails.InvoiceDetailsFragment;
import app.talvelor.bike.ui.locationService.LocationHelper;
import app.talvelor.bike.util.Util;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

public class SaverPacksFragment extends BaseFragment implements TransactionStatusListener, TransactionDialogDismissListener, Listener, SaverCardChooseListener {

    /**
     * Starting value for selectedIndex, which points at the first pack.
     */
    public static final int DEFAULT_PAGE_INDEX = 0;
    @BindView(R.id.tv_no_packs)
    protected AppCompatTextView tv_no_packs;
    /**
     * Index into packs of the card buyPack will buy; the page listener and onSaverCardChosen both
     * write it.
     */
    public int selectedIndex = DEFAULT_PAGE_INDEX;
    @BindView(R.id.saverViewPager)
    protected ViewPager saverViewPager;
    @BindView(R.id.ivEmptySaverPacks)
    protected AppCompatImageView ivEmptyPacks;
    @BindView(R.id.tv_title)
    protected AppCompatTextView tvTitle;
    /**
     * Raw list of SaverCardData; it stays null until a non-empty list arrives, and each later load
     * replaces it.
     */
    public List packs;
    @BindView(R.id.rl_gst_strip)
    RelativeLayout rlGSTStrip;
    @BindView(R.id.tv_gst_text)
    AppCompatTextView tvGSTText;
    @BindView(R.id.tv_gst_cta_text)
    AppCompatTextView tvGSTCtaText;

    /**
     * Static so the response callback can call it with the fragment. Each call builds a new
     * adapter over the list, using one dp converted to pixels. It then installs a
     * ShadowTransformer and adds a page listener to the same pager.
     */
    public static void setupPager(SaverPacksFragment fragment, List packs) {
        SaverPackPagerAdapter adapter = new SaverPackPagerAdapter(packs, fragment.getChildFragmentManager(),
                Util.dpToPixelsFloat(1, fragment.getContext()),
                fragment);
        ShadowTransformer shadowTransformer = new ShadowTransformer(fragment.saverViewPager, adapter);


        // reset the current card's scale before scaling is turned off
        if (shadowTransformer.scalingEnabled) {
            // The card view for the pager's current item is read through the transformer's
            // adapter; it is null when that page has no view yet.
            int currentPage = fragment.saverViewPager.getCurrentItem();
            View currentCard = ((SaverPackPagerAdapter) shadowTransformer.adapter).getCardViewAt(currentPage);

            if (currentCard != null) {
                currentCard.animate().scaleY(1);
                currentCard.animate().scaleX(1);
            }
        }


        // The flag stays false on the transformer that setPageTransformer installs below.
        shadowTransformer.scalingEnabled = false;
        fragment.saverViewPager.setAdapter(adapter);
        fragment.saverViewPager.setPageTransformer(false, shadowTransformer);
        // Keeps two pages on each side of the current one alive, so neighbouring cards stay built
        // while swiping.
        fragment.saverViewPager.setOffscreenPageLimit(2);
        fragment.saverViewPager.addOnPageChangeListener(new SaverPacksFragment$2(fragment));
    }


    /**
     * Fetches packs for the current location; withProgress true shows a progress indicator first, false
     * loads silently, as after a transaction.
     */
    public final void loadPacks(boolean withProgress) {
        // With no network, no request is sent, showNoInternet runs, and the pager keeps its
        // current content.
        if (Util.isNetworkAvailable(getContext())) {
            if (withProgress) {
                showProgress(false);
            }
            LatLng latLng = LocationHelper.getInstance().getLatLng();
            SuperSaverPacksRequest requestOldModel = new SuperSaverPacksRequest();
            requestOldModel.setLatitude(latLng.latitude);
            requestOldModel.setLongitude(latLng.longitude);
            requestOldModel.setFleet_id("");
            requestOldModel.setOrganisation_id("");

            // The request is asynchronous; the reply is handled in SaverPacksFragment$1, which
            // ignores it if this fragment is no longer added.
            RestClient.getInstance().getApi().getSaverPackes(requestOldModel).enqueue(new SaverPacksFragment$1(this));
        } else {
            showNoInternet();
        }


    }

    @OnClick(R.id.btnBuy)
    public void buyPack() {
        // If the application instance holds no deposit object, the user is sent to the money
        // details screen instead of buying.
        if (YuluConsumerApplication.getInstance().securityDeposit != null) {
            // When a deposit is pending, deposit details are fetched and SaverPacksFragment$3
            // opens the deposit dialog instead of the invoice.
            if (((ActionsActivity) getActivity()).isSecurityDepositPending()) {
                showProgress(true);
                LatLng latLong = LocationHelper.getInstance().getLatLng();
                SdModelFRequest request = new SdModelFRequest(latLong.latitude, latLong.longitude, true, false, null);

                RestClient.getInstance().getApi().getSDDetailsOld(request).enqueue(new SaverPacksFragment$3(this));


            } else {
                // Does nothing if packs is null or selectedIndex is out of range for it.
                if (packs == null || selectedIndex < 0 || selectedIndex >= packs.size()) {
                    return;
                }
                // Example: with three packs and the pager on page 1, the second card's id, promo
                // price and name go into the invoice arguments.
                SaverCardData card = (SaverCardData) packs.get(selectedIndex);
                InvoiceDetailsFragment invoiceDetailsFragment = new InvoiceDetailsFragment();
                // The invoice screen reports back through these two fields; this fragment's
                // onTransactionStatus and onComplete both reload the packs.
                invoiceDetailsFragment.transactionStatusListener = this;
                invoiceDetailsFragment.transactionDialogDismissListener = this;
                Bundle bundle = new Bundle();
                bundle.putInt("promo_plan_id", card.getId());
                bundle.putDouble("CARD_PRICE", card.getPromo_price());
                bundle.putString("CARD_NAME", card.getName());
                bundle.putString("source_screen", FragmentConstants.saverPacksFragmentName);
                invoiceDetailsFragment.setArguments(bundle);
                ((ActionsActivity) getActivity()).loadFragment(invoiceDetailsFragment, FragmentConstants.walletMoneyFragmentName);
            }

        } else {
            showProgress(false);
            ((ActionsActivity) getActivity()).openFragment(FragmentConstants.yuluMoneyDetailsFragmentName);
        }
    }

    @Override
    public final void onComplete() {
        // A silent reload after the transaction refreshes the active flags shown on the cards.
        loadPacks(false);
    }

    @Override
    public final void onTransactionStatus(String status, String message, double amount, Integer walletBalance) {
        loadPacks(false);
        // The reload is requested before the status is shown and runs without progress, so the
        // status appears while the list refreshes.
        showTransactionStatus(status, message, walletBalance, this);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_choose_saver_packs;
    }

    @Override
    public final void onOkClick() {
        // Leaves the screen through the activity's back handling.
        getActivity().onBackPressed();
    }

    @Override
    public final void onRetryClick() {
        // Retry repeats the whole purchase decision, including both deposit checks, for the
        // current selectedIndex.
        buyPack();
    }

    @Override
    public final void onSaverCardChosen(int index) {
        // The index is set before buyPack runs, so it buys the card whose button was pressed, even
        // if the page listener last reported another page.
        selectedIndex = index;
        buyPack();
    }

    @Override
    public final void initViews(View view) {
        tvTitle.setText(getString(R.string.paced_txt));
        loadPacks(true);
        // The GST_DATA remote-config value is parsed as JSON with Gson; requireNonNull throws if
        // its item list is null.
        GstData data = new Gson().fromJson(YuluConsumerApplication.getInstance().remoteConfig.getString("GST_DATA"), GstData.class);
        // The loop stops at the first saver_pack item whose value is true and shows the strip.
        // Each non-matching item before it hides the strip, so with no match the strip ends
        // hidden. With an empty list, the visibility is left as the layout sets it.
        for (GstItem item : Objects.requireNonNull(data.getGstData())) {
            if (item.getAttribute().equals("saver_pack") && item.getValue()) {
                rlGSTStrip.setVisibility(View.VISIBLE);
                tvGSTText.setText(data.getGstTripText());
                tvGSTCtaText.setText(data.getGstTripCtaText());
                tvGSTCtaText.setOnClickListener(new CtaClickListener(19, SaverPacksFragment.this, data));
                break;
            } else {
                rlGSTStrip.setVisibility(View.GONE);
            }
        }
        // The back arrow click goes through ViewClickHandler with this screen's index constant.
        view.findViewById(R.id.iv_back).setOnClickListener(new ViewClickHandler(SaverPacksFragment.this, ViewClickHandler.SAVER_AND_PACKS_BACK_ARROW_CLICK_INDEX));
    }

}
