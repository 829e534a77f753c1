/*
 * Runs an FAQ search on every edit of the text box and lists the matching questions. Each edit
 * calls search(), which trims the text, empties the repository's question list and asks
 * HelpAndSupportRepo to search by the separate words. Two LiveData from the repo report results
 * and the no-result state back through SearchResultObserver. A tapped result is logged and passed
 * to callBackFragment. That is the host activity when it implements CallBackFragmentOld, or
 * otherwise a HelpAndSupportLauncher that starts the help activity.
 */
package app.talvelor.bike.ui.helpAndSupport.fragments;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.databinding.FragmentSearchInHelpAndSupportBinding;
import app.talvelor.bike.roomDb.entity.Faq_questions;
import app.talvelor.bike.ui.helpAndSupport.adapter.SubCategoryListAdapter;
import app.talvelor.bike.ui.helpAndSupport.listner.CallBackFragmentOld;
import app.talvelor.bike.ui.helpAndSupport.listner.CallBackSubCatAdapter;
import app.talvelor.bike.ui.helpAndSupport.repo.HelpAndSupportRepo;

/**
 * Searches the stored FAQ questions by the words typed. After three searches without a result the
 * screen says so and offers the chat, which gets the text typed as its first message.
 */
public final class SearchInHelpAndSupportFragment extends BaseFragment implements CallBackSubCatAdapter {
    /**
     * Static instance standing in for a Kotlin companion, so callers write
     * SearchInHelpAndSupportFragment.Companion.newInstance().
     */
    public static final Companion Companion = new Companion();

    /**
     * Assigned in createView; null before the view exists.
     */
    public FragmentSearchInHelpAndSupportBinding binding;
    public RecyclerView.Adapter adapter;
    /**
     * The adapter is built over this same list object, so clearing it and notifying the adapter
     * empties the results shown.
     */
    public final ArrayList searchResults = new ArrayList();
    public HelpAndSupportRepo repo;
    /**
     * Chosen in onAttach, so it is set before initViews and before any result can be tapped.
     */
    public CallBackFragmentOld callBackFragment;
    /** The searches made so far on this screen. */
    public int searchAttempts;
    /** The text last searched for; the chat's first message. */
    public String messageText = "";

    public static final class Companion {
        private Companion() {
        }

        public SearchInHelpAndSupportFragment newInstance() {
            return new SearchInHelpAndSupportFragment();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity that implements the callbacks handles them itself; otherwise this screen
        // runs outside the help activity and navigation starts one through the launcher.
        if (getActivity() instanceof CallBackFragmentOld) {
            callBackFragment = (CallBackFragmentOld) getActivity();
        } else {
            callBackFragment = new HelpAndSupportLauncher(this);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentSearchInHelpAndSupportBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public int getLayoutResId() {
        // The view comes from the binding in createView, so no layout id is given.
        return 0;
    }

    @Override
    public void initViews(View rootView) {
        binding.toolbar.titleText.setText(getString(R.string.txt_help_and_support));
        binding.toolbar.backImage.setOnClickListener(new SearchHelpClickListener(this, 0));
        binding.btnChat.setOnClickListener(new SearchHelpClickListener(this, 1));
        binding.ivClear.setOnClickListener(new SearchHelpClickListener(this, 2));
        binding.getRoot().setOnTouchListener(new KeyboardHideTouchListener(this, 1));

        // The fragment itself is the adapter's selection callback and receives onQuestionSelected
        // when a result is tapped.
        adapter = new SubCategoryListAdapter(searchResults, null, this);
        binding.rvSearchResults.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvSearchResults.setAdapter(adapter);

        // The repo is created here, so it is null until the view exists; the text watcher is added
        // only afterwards, which keeps search() from running without it.
        repo = new HelpAndSupportRepo(requireActivity().getApplication(), requireContext());
        // Observing with the view's lifecycle owner stops delivery when the view is destroyed, and
        // the observers are added again when it is recreated.
        repo.getFaqQuestionsLiveData().observe(getViewLifecycleOwner(), new SearchResultObserver(this, 0));
        repo.getNoResults().observe(getViewLifecycleOwner(), new SearchResultObserver(this, 1));

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit searches, deletions included, not only a finished word.
                search(s.toString());
            }
        });
    }

    /** Searches every word of the text; a blank text clears the results. */
    private void search(String text) {
        // The trimmed text is stored before the blank check, so clearing the box leaves
        // messageText empty.
        messageText = text.trim();
        // A blank text neither counts as an attempt nor queries the repo; it only empties the
        // list.
        if (messageText.isEmpty()) {
            searchResults.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        // Counts every non-blank edit, not distinct queries: typing "brake pad" letter by letter
        // adds nine, since the edit "brake " trims to "brake" and still counts.
        searchAttempts++;
        // The repository's list is emptied first, so the new search starts from no questions.
        repo.getFaqQuestions().clear();
        // Splits on runs of whitespace: "brake   pad" gives the words brake and pad, and because
        // the text is trimmed no empty leading word appears.
        repo.searchQuestions(messageText.split("\\s+"));
    }

    @Override
    public void onQuestionSelected(Faq_questions question) {
        // The analytics event is logged for each tapped result before the callback navigates away.
        logEventName("HLP-SUPRT_SEARCH-RESULT_CTA-BTN");
        callBackFragment.onQuestionSelected(question);
    }
}
