/*
 * Shows one support ticket's conversation and lets the user reply to it and rate it. initViews
 * reads the ticket from the arguments and calls loadReplies. loadReplies puts the ticket's own
 * description first in a new replies list, adds the non-private replies fetched from the server,
 * and attaches the list to the RecyclerView. For a ticket with status 4 that has no stored rating,
 * a bottom sheet offers three options; each option's listener gets this fragment, and submitRating
 * sends surveyRating with ratings and reloads the conversation on HTTP 200. A sent reply is
 * handled by FreshDeskRepliesFragmentClosure2, which appends the reply to the same replies list
 * and adapter this class fills.
 */
package app.talvelor.bike.ui.freshdesk;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.customView.ScrollingLinearLayoutManager;
import app.talvelor.bike.interfaces.OnSendReplyClickListener;
import app.talvelor.bike.models.BaseArrayResponse;
import app.talvelor.bike.models.BaseResponse;
import app.talvelor.bike.models.FreshDeskReply;
import app.talvelor.bike.models.FreshDeskTicket;
import app.talvelor.bike.models.SurveyRating;
import app.talvelor.bike.models.requestObjects.Ratings;
import app.talvelor.bike.models.requestObjects.SatisfactionRating;
import app.talvelor.bike.models.requestObjects.FreshDeskReplyRequest;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.util.LocalStorage;
import app.talvelor.bike.util.Util;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FreshDeskRepliesFragment extends BaseFragment implements OnSendReplyClickListener {
    @BindView(R.id.rvTicketReplies)
    protected RecyclerView rvTicketReplies;

    @BindView(R.id.progress)
    protected ProgressBar progressBar;

    @BindView(R.id.tv_view_tickets)
    protected TextView tv_view_tickets;

    @BindView(R.id.tv_title)
    protected TextView tv_title;

    /**
     * Created fresh on each successful load, so it is null until the first reply fetch succeeds;
     * the reply callback calls notifyDataSetChanged on it.
     */
    public FreshDeskRepliesAdapter adapter;
    /**
     * Holds the shown entries: the ticket description at index 0, then the fetched public replies,
     * then any replies sent from this screen.
     */
    public ArrayList replies;
    public FreshDeskTicket ticket;
    /**
     * Request body for the rating call, with default feedback and the ticket id set in initViews.
     */
    public SurveyRating surveyRating;
    /**
     * Starts empty here; it is attached to surveyRating only when submitRating runs.
     */
    public Ratings ratings;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_fresh_desk_replies;
    }

    @Override
    public final void initViews(View view) {
        tv_view_tickets.setVisibility(View.GONE);
        logEventName("SUPPORT-TICKET-DETAILS-VIEWED");


        // The ticket must come in as a Serializable under "fresh_desk_ticket", and a separate
        // "ticket_id" string argument is also read below for the API calls.
        if (getArguments() != null && getArguments().containsKey("fresh_desk_ticket")) {
            ticket = (FreshDeskTicket) getArguments().getSerializable("fresh_desk_ticket");
        } else {
            requireActivity().onBackPressed();
        }

        tv_title.setText(ticket.getSubject());

        // The rating body is prepared up front so the sheet's option listeners only have to fill
        // ratings before submitRating sends it.
        surveyRating = new SurveyRating();
        ratings = new Ratings();
        surveyRating.setFeedback(getString(R.string.customer_default_survey));
        surveyRating.setTicketId(requireArguments().getString("ticket_id"));

        loadReplies();

        // For resolved tickets, ask for a satisfaction rating if none has been given yet
        if (ticket.getStatus() == 4) {

            Call<BaseArrayResponse> fetchSatisfactionRatingCall = RestClient.getInstance().getApi().fetchSatisfactionRating(requireArguments().getString("ticket_id"),  LocalStorage.getInstance(requireContext()).getLanguage());
            fetchSatisfactionRatingCall.enqueue(new Callback<BaseArrayResponse>() {
                @Override
                public void onResponse(Call<BaseArrayResponse> call, Response<BaseArrayResponse> response) {
                    // isAdded is checked before requireContext is used below, because the response
                    // can arrive after the fragment is detached.
                    if (response.isSuccessful() && FreshDeskRepliesFragment.this.isAdded() && response.body() != null) {
                        try {

                            // Get the type of the response
                            Type responseType = new TypeToken<List<SatisfactionRating>>() {}.getType();

                            // Deserialize the response to the specified type
                            List<SatisfactionRating> ratingList = new Gson().fromJson(response.body().getData(), responseType);

                            // An empty list means no rating exists yet, so the sheet is shown; if
                            // one or more ratings come back, nothing is shown.
                            if(ratingList.size() == 0){
                                BottomSheetDialog mSheetDialog = new BottomSheetDialog(requireContext());
                                // Not cancelable, so back or an outside tap does not close it;
                                // only iv_cancel or one of the three options can.
                                mSheetDialog.setCancelable(false);
                                View view = LayoutInflater
                                        .from(getContext())
                                        .inflate(R.layout.bottom_sheet_customer_satisfaction, null);
                                view.findViewById(R.id.iv_cancel).setOnClickListener(new DismissSheetClickListener(mSheetDialog));
                                // Options are passed as indices 0, 1 and 2 for happy, neutral and
                                // unhappy, in that order.
                                view.findViewById(R.id.iv_happy).setOnClickListener(new QuestionOptionClickListener(FreshDeskRepliesFragment.this, mSheetDialog, 0));
                                view.findViewById(R.id.iv_neutral).setOnClickListener(new QuestionOptionClickListener(FreshDeskRepliesFragment.this, mSheetDialog, 1));
                                view.findViewById(R.id.iv_unhappy).setOnClickListener(new QuestionOptionClickListener(FreshDeskRepliesFragment.this, mSheetDialog, 2));
                                mSheetDialog.setContentView(view);
                                mSheetDialog.show();
                            }
                        } catch (Exception e) {
                            // A parse or inflate failure is printed and the sheet is simply not
                            // shown.
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<BaseArrayResponse> call, Throwable t) {
                    handleError(t);
                }
            });
        }


    }

    public final void loadReplies() {
        // When offline, no request is made; the else branch hides the spinner and shows the
        // no-internet state instead.
        if (Util.isNetworkAvailable(getContext())) {
            // Each call starts a new list, so a reload after rating rebuilds the conversation
            // instead of adding the same replies twice.
            replies = new ArrayList<>();
            // Builds an entry from the ticket's description and creation time, marked incoming, so
            // the original request is shown as the first message.
            FreshDeskReply reply = new FreshDeskReply();
            reply.setBodyText(ticket.getDescriptionText());
            reply.setCreatedAt(ticket.getCreatedAt());
            reply.setIncoming(true);
            Call<BaseArrayResponse> getAddressListCall = RestClient.getInstance().getApi().getFreshDeskReplies(requireArguments().getString("ticket_id"),  LocalStorage.getInstance(requireContext()).getLanguage());
            getAddressListCall.enqueue(new Callback<BaseArrayResponse>() {
                @Override
                public void onResponse(Call<BaseArrayResponse> call, Response<BaseArrayResponse> response) {
                    // Views are touched only while the fragment is attached and its activity is
                    // not finishing.
                    if (FreshDeskRepliesFragment.this.isAdded() && !requireActivity().isFinishing()) {
                        progressBar.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            // The adapter gets the replies list before the entries are added; the
                            // layout manager and adapter are attached to the view only after the
                            // list is filled.
                            adapter = new FreshDeskRepliesAdapter(replies);

                            replies.add(reply);
                            Type listType = new TypeToken<List<FreshDeskReply>>() {
                            }.getType();
                            List<FreshDeskReply> replyList = new Gson().fromJson(response.body().getData(), listType);
                            ArrayList<FreshDeskReply> replyListModified = null;
                            if (replyList != null) {
                                replyListModified = new ArrayList<>();
                                for (FreshDeskReply freshDeskReply : replyList) {
                                    // Replies flagged private are dropped, so only public replies
                                    // are shown after the description.
                                    if(!freshDeskReply.getPrivate()) {
                                        replyListModified.add(freshDeskReply);
                                    }
                                }
                            }
                            // The body's data must parse to a list; requireNonNull rejects a null
                            // result before addAll.
                            Objects.requireNonNull(replyListModified);
                            replies.addAll(replyListModified);

                            rvTicketReplies.setLayoutManager(new ScrollingLinearLayoutManager(getContext()));
                            rvTicketReplies.setHasFixedSize(true);
                            rvTicketReplies.setAdapter(adapter);
                            // Posted to the view's message queue, so the runnable runs after this
                            // callback returns and the adapter is in place.
                            rvTicketReplies.post(new ScrollToLatestRunnable(FreshDeskRepliesFragment.this));
                        } else
                            showToast(getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<BaseArrayResponse> call, Throwable t) {
                    if (FreshDeskRepliesFragment.this.isAdded() && !requireActivity().isFinishing()) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // The spinner is hidden here too, because no callback will run to hide it.
            progressBar.setVisibility(View.GONE);
            showNoInternet();
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackPress() {
        requireActivity().onBackPressed();
    }

    @OnClick(R.id.tv_reply)
    public void onReplyClick() {
        logEventName("SUPPORT-TICKET-REPLY-TAPPED");
        ReplyToTicketDialog replyToTicketDialog = new ReplyToTicketDialog();
        // The dialog reports the typed text back through onSendReplyClicked on this fragment.
        replyToTicketDialog.sendReplyListener = this;
        replyToTicketDialog.setStyle(DialogFragment.STYLE_NORMAL,R.style.dialog_frament_theme);
        // Shown with the child fragment manager, so the dialog belongs to this fragment.
        replyToTicketDialog.show(getChildFragmentManager(), "replyToTicketDialog");
    }

    @Override
    public void onSendReplyClicked(String reply) {
        // Shown while the reply is being sent; FreshDeskRepliesFragmentClosure2 hides it when the
        // call finishes.
        progressBar.setVisibility(View.VISIBLE);
        FreshDeskReplyRequest request = new FreshDeskReplyRequest();
        // The reply uses the id of the deserialized ticket, while the fetch calls use the
        // "ticket_id" argument string.
        request.setTicketId(ticket.getId());
        request.setReason(reply);
        Call<BaseResponse> call = RestClient.getInstance().getApi().sendReply(request);
        call.enqueue(new FreshDeskRepliesFragmentClosure2(this));
    }

    /**
     * Static and holding the fragment explicitly so the rating option listeners can call it; the
     * callback checks that the fragment is still added with a view before touching views.
     */
    public static void submitRating(FreshDeskRepliesFragment fragment) {
        // Ratings are attached just before sending, so whatever was put into ratings before this
        // call goes out with it.
        fragment.surveyRating.setRatings(fragment.ratings);

        Call<BaseResponse> call = RestClient.getInstance().getApi().rateSatisfaction(fragment.surveyRating);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (!fragment.isAdded() || fragment.getView() == null) {
                    return;
                }
                switch (response.code()) {
                    case 200:
                        // The spinner is shown again because loadReplies hides it when its own
                        // request finishes; any status other than 200 only shows a toast.
                        fragment.progressBar.setVisibility(View.VISIBLE);
                        fragment.loadReplies();
                        break;
                    default:
                       fragment.showToast(fragment.getString(R.string.server_error));
                        break;
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                fragment.handleError(t);
            }
        });
    }
}
