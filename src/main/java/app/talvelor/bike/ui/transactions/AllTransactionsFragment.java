/*
 * Screen that lists the user's transactions and offers a security-deposit refund. initViews either
 * shows, as is, a list passed in arguments under LTR_TXNS, or starts paging from the server, asks
 * for the wallet summary and attaches the endless-scroll listener. Each page load appends a null
 * placeholder row, which the page callback replaces or removes; paginationSkip carries the offset
 * between requests. For a refund, refundDailog opens the dialog, the dialog calls onComplete
 * through Listener, and onComplete sends the refund request handled by AllTransactionsFragment$3.
 */
package app.talvelor.bike.ui.transactions;

import app.talvelor.bike.models.event.EventBody;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.interfaces.Listener;
import app.talvelor.bike.interfaces.OnTransactionClick;
import app.talvelor.bike.models.requestObjects.PaginationRequest;
import app.talvelor.bike.models.requestPayloadModel.RefundRequestModel;
import app.talvelor.bike.models.responseobjects.Transaction;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.ui.dashboard.ActionsActivity;
import app.talvelor.bike.ui.dialog.CustomTitleDialog;
import app.talvelor.bike.ui.dialog.RefundSecurityDepositDailog;
import app.talvelor.bike.util.LocalStorage;
import app.talvelor.bike.util.Util;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class AllTransactionsFragment extends BaseFragment implements OnTransactionClick, Listener {

    @BindView(R.id.rv_all_transactions)
    protected RecyclerView rv_all_transactions;
    @BindView(R.id.tv_title)
    protected AppCompatTextView tvTitle;
    @BindView(R.id.shimmer_view_container)
    protected ShimmerFrameLayout mShimmerViewContainer;

    public static final int INITIAL_SKIP = 0;
    /**
     * Offset sent with the next page request. It is 0 before the first page, takes the server's
     * skip after each non-empty page, and -1 stops further loads.
     */
    public int paginationSkip = 0;
    /**
     * Backing list shared with the adapter. It holds Transaction rows plus a trailing null while a
     * page is loading.
     */
    public List transactions;
    /**
     * True when the list came from arguments; then no server paging, wallet call or scroll
     * listener is set up.
     */
    public boolean fromArguments;
    public AllTransactionsAdapter adapter;

    @BindView(R.id.tv_transactions_not_available)
    protected AppCompatTextView tv_transactions_not_available;
    @BindView(R.id.iv_transaction_not_available)
    protected AppCompatImageView iv_transaction_not_available;

    @BindView(R.id.refundLayout)
    RelativeLayout refundLayout;


    public RefundSecurityDepositDailog refundDialog;
    public CustomTitleDialog titleDialog;


    @OnClick(R.id.iv_back)
    public void onBackPressClick() {
        getActivity().onBackPressed();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_all_transactions;
    }


    @OnClick(R.id.tvRequest)
    public void refundDailog() {
        EventBody bundle = null;
        // With a cached deposit, the refund dialog opens. Otherwise the wallet summary screen is
        // opened, but only when the host is an ActionsActivity.
        if (YuluConsumerApplication.getInstance().securityDeposit != null) {
            logEventWithBodyAndSync("SD-REFUND-REQUEST", bundle, true);
            dismissProgress();
            // The dialog instance is reused across clicks. Its listener is reset to this fragment
            // each time, so onComplete is called back here.
            if (refundDialog == null) {
                refundDialog = new RefundSecurityDepositDailog();
            }
            refundDialog.listener = this;
            refundDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
            refundDialog.show(getChildFragmentManager(), RefundSecurityDepositDailog.class.getSimpleName());
        } else {
            if (getActivity() instanceof ActionsActivity) {
                showProgress(false);
                ((ActionsActivity) getActivity()).openScreen("s/wallet-summary");
            }
        }
    }

    @Override
    public final void initViews(View view) {
        mShimmerViewContainer.startShimmer();
        tvTitle.setText(getString(R.string.transaction_history));

        transactions = new ArrayList<>();
        // getArguments() must be non-null here. If the list under LTR_TXNS is present, it replaces
        // the empty ArrayList and is used directly.
        List<Transaction> finalList = (List<Transaction>) getArguments().getSerializable("LTR_TXNS");

        if (finalList != null) {
            fromArguments = true;
            transactions = finalList;
        }

        // The adapter gets the same list object, so later adds and removes on transactions change
        // what it shows once they are notified.
        adapter = new AllTransactionsAdapter(transactions, AllTransactionsFragment.this);
        getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_all_transactions.setLayoutManager(linearLayoutManager);
        rv_all_transactions.setAdapter(adapter);


        // Only the server-paged mode loads data, queries the wallet and listens for scrolling to
        // the end.
        if (!fromArguments) {
            loadTransactions();


            RestClient.getInstance().api
                    .walletSummary(LocalStorage.getInstance(requireContext()).getLanguage())
                    .enqueue(new AllTransactionsFragment$4(this));

            //add scroll listener for load more
            rv_all_transactions.addOnScrollListener(new AllTransactionsFragment$1(this, linearLayoutManager));
        } else {
            // Preloaded list: nothing is loading, so the shimmer is stopped and the list shown at
            // once.
            mShimmerViewContainer.stopShimmer();
            mShimmerViewContainer.setVisibility(View.GONE);
            rv_all_transactions.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends the placeholder, then requests the page at paginationSkip; AllTransactionsFragment$2
     * later replaces or removes that placeholder. Called from initViews and from the posted scroll
     * Runnable.
     */
    public final void loadTransactions() {

        rv_all_transactions.stopScroll();
        // placeholder row while the next page loads
        transactions.add(null);
        // The notified position is the null's index, one less than size after the add. For example,
        // with 5 rows the null sits at index 5 and position 5 is notified.
        adapter.notifyItemInserted(transactions.size() - 1);

        PaginationRequest paginationRequest = new PaginationRequest();
        // The first request uses skip 0; later ones use the value the previous page returned.
        paginationRequest.setSkip(paginationSkip);
        RestClient.getInstance().api.getUserTransactions(paginationRequest).enqueue(new AllTransactionsFragment$2(this));
    }

    /**
     * Called by the refund dialog through Listener. It checks the network first, shows progress
     * that AllTransactionsFragment$3 dismisses, and sends a freshly constructed RefundRequestModel
     * with no fields set.
     */
    @Override
    public final void onComplete() {

        if (Util.isNetworkAvailable(getContext())) {

            showProgress(false);
            RefundRequestModel refundRequestModel = new RefundRequestModel();

            RestClient.getInstance().api.getRefundSecurityAmt(refundRequestModel).enqueue(
                    new AllTransactionsFragment$3(this));

        } else {
            showNoInternet();
        }

    }
}
