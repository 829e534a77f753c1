/*
 * Loads a ticket list from the REST API, shows it in a vertical RecyclerView and reloads it on
 * pull-to-refresh through TicketRefreshListener. initViews sets up the header, starts the first
 * load and then registers the refresh listener. The response, failure and offline paths each clear
 * the progress bar and the swipe spinner. FreshDeskTicketAdapter is given this fragment, and
 * onTicketClicked opens FreshDeskRepliesFragment with the ticket and its id in the arguments.
 */
package app.talvelor.bike.ui.freshdesk;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.interfaces.OnTicketClickListener;
import app.talvelor.bike.models.BaseResponse;
import app.talvelor.bike.models.FreshDeskResponse;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.util.LocalStorage;
import app.talvelor.bike.util.Util;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import android.os.Bundle;

import app.talvelor.bike.models.FreshDeskTicket;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FreshDeskTicketFragment extends BaseFragment implements OnTicketClickListener {
    @BindView(R.id.rvTicketView)
    protected RecyclerView rvTicketView;
    @BindView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;
    @BindView(R.id.no_tickets_view)
    protected AppCompatTextView no_tickets_view;
    @BindView(R.id.tv_view_tickets)
    protected TextView tv_view_tickets;
    @BindView(R.id.tv_title)
    protected TextView tv_title;


    public FreshDeskTicketAdapter ticketAdapter;
    public static final int defaultOffset = 0;

    /**
     * Raw list, replaced on each successful non-empty load. onTicketClicked casts its items to
     * FreshDeskTicket, so it must hold only those.
     */
    public List tickets;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_fresh_desk;
    }

    @Override
    public void initViews(View view) {
        tv_view_tickets.setVisibility(View.GONE);
        tv_title.setText(getString(R.string.txt_support));
        loadTickets();
        // Registered after the first load has started. Each pull calls loadTickets again, which
        // replaces the list.
        swipeRefreshLayout.setOnRefreshListener(new TicketRefreshListener(this));
    }

    /**
     * Bound to the back icon by the ButterKnife binding. Delegates to the host activity's back
     * handling and throws if the fragment has no activity.
     */
    @OnClick(R.id.iv_back)
    public void onBackPress() {
        Objects.requireNonNull(getActivity()).onBackPressed();
    }

    public final void loadTickets() {
        if (Util.isNetworkAvailable(getContext())) {
            // Asynchronous Retrofit call filtered by the stored language. On Android its callbacks
            // come back on the main thread, so the views are touched directly inside them.
            RestClient.getInstance().getApi().getFreshDeskTickets(LocalStorage.getInstance(requireContext()).getLanguage()).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                    // The response can arrive after the fragment is detached or while its activity
                    // is closing, when requireContext() and the view fields can no longer be
                    // relied on. Both cases return without touching the UI.
                    if (!isAdded()) return;
                    Activity activity = getActivity();
                    Objects.requireNonNull(activity);
                    if (activity.isFinishing()) return;
                    progressBar.setVisibility(View.GONE);
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    dismissProgress();
                    // Needs an HTTP success with a body. Any other status shows the generic
                    // server-error toast instead of going to handleError.
                    if (response.isSuccessful() && response.body() != null) {
                        // The getData() payload of the response is parsed with Gson into
                        // FreshDeskResponse to reach the ticket list.
                        FreshDeskResponse fdResponse = new Gson().fromJson(response.body().getData(), FreshDeskResponse.class);
                        // A null list and an empty list both show the no-tickets text instead of a
                        // list.
                        if (fdResponse.getFreshDeskTicketList() != null && fdResponse.getFreshDeskTicketList().size() > 0) {
                            tickets = fdResponse.getFreshDeskTicketList();
                            ticketAdapter = new FreshDeskTicketAdapter(tickets, FreshDeskTicketFragment.this);
                            LinearLayoutManager llManager = new LinearLayoutManager(requireContext());
                            llManager.setOrientation(LinearLayoutManager.VERTICAL);
                            rvTicketView.setLayoutManager(llManager);
                            rvTicketView.setItemAnimator(new DefaultItemAnimator());
                            rvTicketView.setAdapter(ticketAdapter);
                        } else {
                            no_tickets_view.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showToast(getString(R.string.server_error));
                    }
                }

                // The progress bar and refresh spinner are cleared on failure as well.
                @Override
                public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                    if (!isAdded()) return;
                    progressBar.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                    dismissProgress();
                    // Network and conversion failures go to the inherited handleError instead of
                    // the server-error toast.
                    handleError(t);
                }
            });
        } else {
            // Offline pulls reset the swipe spinner and progress bar on this path.
            progressBar.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            showNoInternet();
        }
    }


    /** A tapped ticket opens its replies. */
    @Override
    public void onTicketClicked(int position) {
        // Guards a click that lands before the first load or on a stale position. With three
        // tickets, positions 0 to 2 open and 3 returns.
        if (tickets == null || position < 0 || position >= tickets.size()) {
            return;
        }
        FreshDeskTicket ticket = (FreshDeskTicket) tickets.get(position);
        FreshDeskRepliesFragment repliesFragment = new FreshDeskRepliesFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("fresh_desk_ticket", ticket);
        // ReplyToTicketDialog.onSendClick reads "ticket_id" back from these arguments and throws
        // if it is missing, so the key here must match.
        bundle.putString("ticket_id", String.valueOf(ticket.getId()));
        repliesFragment.setArguments(bundle);
        addFragment(repliesFragment, "FreshDeskRepliesFragment", true);
    }
}
