/*
 * Shows the answers to one FAQ question and lets the user rate them. The question arrives as a
 * parcelable argument. initViews reads it, builds the answer list and a repo, asks the repo to
 * fetch answers, and observes the repo's answer LiveData through a HelpListObserver. Taps on back,
 * like, dislike and chat go to AnswersClickListener instances, and recordFeedbackAtServer posts a
 * status string for the current question. createView must run before initViews, since initViews
 * reads binding. initViews must run before onDestroyView, which uses adapter and repo.
 */
package app.talvelor.bike.ui.helpAndSupport.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.databinding.FragmentAnswersBinding;
import app.talvelor.bike.databinding.ToolbarWhiteTitleBackBinding;
import app.talvelor.bike.models.BaseResponse;
import app.talvelor.bike.models.requestObjects.AnswerFeedbackRequest;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.roomDb.entity.Faq_questions;
import app.talvelor.bike.ui.helpAndSupport.adapter.AnswerAdapter;
import app.talvelor.bike.ui.helpAndSupport.listner.CallBackFragmentOld;
import app.talvelor.bike.ui.helpAndSupport.repo.HelpAndSupportRepo;
import app.talvelor.bike.util.Util;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AnswersFragment extends BaseFragment {

    /**
     * The single instance of a holder class whose only member is a private constructor.
     */
    public static final Companion Companion = new Companion();

    /**
     * Set by createView only after every required child view has been found; null until then.
     */
    public FragmentAnswersBinding binding;

    public AnswerAdapter adapter;

    /**
     * Backing list handed to the AnswerAdapter in initViews; it is raw-typed, so the element type
     * is not checked at compile time.
     */
    public final ArrayList answers = new ArrayList();

    /**
     * Read from the arguments under QUESTION_DATA in initViews. It stays null when there are no
     * arguments or no value under that key, and then no answers are fetched and no feedback is
     * sent.
     */
    public Faq_questions question;

    /**
     * Created in initViews; onDestroyView disposes its compositeDisposable, so it must be set by
     * then.
     */
    public HelpAndSupportRepo repo;
    /**
     * The host activity as cast in onAttach; remains null if that cast fails.
     */
    public CallBackFragmentOld callback;

    /**
     * Bundle key under which initViews expects the question parcelable.
     */
    public static final String QUESTION_DATA = "QUESTION_DATA";

    public static final class Companion {

        private Companion() {
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement CallBackFragmentOld raises a ClassCastException here;
            // it is caught and logged, so attachment continues with callback left null.
            callback = (CallBackFragmentOld) getActivity();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the view is not added to container here.
        View view = inflater.inflate(R.layout.fragment_answers, container, false);
        // Every required child view is looked up; the id of the first missing one is reported
        int id = R.id.btn_chat_now;
        AppCompatTextView btnChatNow = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.btn_chat_now);
        if (btnChatNow != null) {
            // id is advanced before each lookup, so when a lookup fails id already names that
            // view. For example, if iv_like is missing the chain stops there and the exception
            // reports iv_like.
            id = R.id.btn_chat_now_old;
            if ((Button) ViewBindings.findChildViewById(view, R.id.btn_chat_now_old) != null) {
                id = R.id.divider;
                View divider = ViewBindings.findChildViewById(view, R.id.divider);
                if (divider != null) {
                    id = R.id.end_horizontal_guideline;
                    if ((Guideline) ViewBindings.findChildViewById(view, R.id.end_horizontal_guideline) != null) {
                        id = R.id.end_vertical_guideline;
                        if ((Guideline) ViewBindings.findChildViewById(view, R.id.end_vertical_guideline) != null) {
                            id = R.id.iv_dislike;
                            ImageView ivDislike = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_dislike);
                            if (ivDislike != null) {
                                id = R.id.iv_like;
                                ImageView ivLike = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_like);
                                if (ivLike != null) {
                                    id = R.id.lottie_feedback_view;
                                    LottieAnimationView lottieFeedbackView =
                                            (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.lottie_feedback_view);
                                    if (lottieFeedbackView != null) {
                                        id = R.id.rl_chat;
                                        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_chat) != null) {
                                            id = R.id.rv_answer_list;
                                            RecyclerView rvAnswerList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_answer_list);
                                            if (rvAnswerList != null) {
                                                id = R.id.start_horizontal_guideline;
                                                if ((Guideline) ViewBindings.findChildViewById(view, R.id.start_horizontal_guideline) != null) {
                                                    id = R.id.start_vertical_guideline;
                                                    if ((Guideline) ViewBindings.findChildViewById(view, R.id.start_vertical_guideline) != null) {
                                                        id = R.id.toolbar;
                                                        View toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                                                        if (toolbar != null) {
                                                            // ToolbarWhiteTitleBackBinding.bind checks the
                                                            // toolbar's own child views as well; the returned
                                                            // local is not used afterwards.
                                                            ToolbarWhiteTitleBackBinding toolbarBinding = ToolbarWhiteTitleBackBinding.bind(toolbar);
                                                            id = R.id.tv_awesome;
                                                            TextView tvAwesome = (TextView) ViewBindings.findChildViewById(view, R.id.tv_awesome);
                                                            if (tvAwesome != null) {
                                                                id = R.id.tv_satisfied;
                                                                TextView tvSatisfied = (TextView) ViewBindings.findChildViewById(view, R.id.tv_satisfied);
                                                                if (tvSatisfied != null) {
                                                                    id = R.id.tv_thank_you;
                                                                    TextView tvThankYou = (TextView) ViewBindings.findChildViewById(view, R.id.tv_thank_you);
                                                                    if (tvThankYou != null) {
                                                                        id = R.id.view_answer_feedback;
                                                                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.view_answer_feedback) != null) {
                                                                            // The root is cast to ConstraintLayout, and binding
                                                                            // is created only after all seventeen lookups
                                                                            // succeed.
                                                                            ConstraintLayout rootView = (ConstraintLayout) view;
                                                                            binding = FragmentAnswersBinding.bind(rootView);
                                                                            return rootView;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns that id into a
        // readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getLayoutResId() {
        // Returns 0, while createView inflates fragment_answers itself.
        return 0;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the adapter's items and notifies it, then disposes the repo's subscriptions. Both
        // adapter and repo are assigned in initViews, so this relies on initViews having run for
        // this view.
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        repo.compositeDisposable.dispose();
    }

    @Override
    public void initViews(View view) {
        Util.hideKeyboard(attachedContext, view);
        Bundle bundle = getArguments();
        // question is reset before reading, so a fragment without arguments ends up with null.
        question = null;
        if (bundle != null) {
            question = bundle.getParcelable(QUESTION_DATA);
        }

        binding.toolbar.titleText.setText(getString(R.string.txt_help_and_support));
        // The animation json is loaded from assets, and the images it refers to are looked up
        // under the images/ assets folder.
        binding.lottieFeedbackView.setImageAssetsFolder("images/");
        binding.lottieFeedbackView.setAnimation("celebrate.json");

        // Each AnswersClickListener gets this fragment and a distinct int tag; the tag is the only
        // thing that tells the four listeners apart.
        binding.toolbar.backImage.setOnClickListener(new AnswersClickListener(this, 0));

        binding.ivLike.setOnClickListener(new AnswersClickListener(this, 1));
        binding.ivDislike.setOnClickListener(new AnswersClickListener(this, 2));
        binding.btnChatNow.setOnClickListener(new AnswersClickListener(this, 3));

        adapter = new AnswerAdapter(answers, getActivity());
        binding.rvAnswerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvAnswerList.setAdapter(adapter);
        binding.rvAnswerList.setHasFixedSize(true);
        binding.rvAnswerList.setNestedScrollingEnabled(false);

        // This scroll listener only calls through to super and adds no behavior.
        binding.rvAnswerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // View model Stuff
        repo = new HelpAndSupportRepo(requireActivity().getApplication(), requireContext());
        // Answers are fetched only for a known question, but the observer is registered either
        // way. LiveData gives a newly active observer its latest value, so requesting the fetch
        // before observe does not lose a result.
        if (question != null) {
            repo.fetchAnswers(question.getId());
        }
        // Observed with this fragment as lifecycle owner; kind 0 is passed here, while the other
        // list fragments pass 1 and 2.
        repo.answersLiveData.observe(this, new HelpListObserver(this, 0));
    }

    /**
     * Sends like or dislike feedback for the current question. Both success and failure are
     * ignored apart from logging a stack trace. When question is null, nothing is sent.
     */
    public void recordFeedbackAtServer(String answerStatus) {
        if (question == null) {
            return;
        }

        // The request pairs the question's id with whatever status string the caller passed.
        AnswerFeedbackRequest feedbackToServer = new AnswerFeedbackRequest(question.getId(), answerStatus);

        Callback<BaseResponse> callback = new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                t.printStackTrace();
            }
        };
        // getInstance is called, and its return value ignored, before the static api field is
        // read.
        RestClient.getInstance();
        // enqueue runs the call asynchronously. onResponse is empty, so error statuses are also
        // ignored.
        RestClient.api.sendFeedbackForAnswer(feedbackToServer).enqueue(callback);
    }

}
