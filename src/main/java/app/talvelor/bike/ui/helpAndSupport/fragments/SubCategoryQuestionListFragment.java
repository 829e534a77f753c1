/*
 * Shows the children of one FAQ category and hands a tapped item to the host. newInstance stores
 * the category and a bike category in the arguments. initViews reads both back, builds the adapter
 * with the category's text, and calls the repo's openCategory only when both are present. The
 * categories and questions LiveData streams are each observed with their own HelpListObserver of
 * kind 2. Taps arrive through CallBackSubCatAdapter and go to the host as onDataLoaded or
 * onQuestionSelected.
 */
package app.talvelor.bike.ui.helpAndSupport.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.databinding.FragmentSubCategoryAnswerListBinding;
import app.talvelor.bike.databinding.ToolbarWhiteTitleBackBinding;
import app.talvelor.bike.roomDb.entity.Faq_categories;
import app.talvelor.bike.roomDb.entity.Faq_questions;
import app.talvelor.bike.ui.helpAndSupport.adapter.SubCategoryListAdapter;
import app.talvelor.bike.ui.helpAndSupport.listner.CallBackFragmentOld;
import app.talvelor.bike.ui.helpAndSupport.listner.CallBackSubCatAdapter;
import app.talvelor.bike.ui.helpAndSupport.repo.HelpAndSupportRepo;

import java.util.ArrayList;

/**
 * Lists the sub-categories of one FAQ category, or its questions (filtered by bike category), as
 * the repo's openCategory picks them. Both values come from the arguments that newInstance sets.
 */
public final class SubCategoryQuestionListFragment extends BaseFragment implements CallBackSubCatAdapter {

    public static final Companion Companion = new Companion();

    public FragmentSubCategoryAnswerListBinding binding;

    public SubCategoryListAdapter adapter;
    /**
     * Raw list shared with SubCategoryListAdapter; nothing in this class adds to it directly.
     */
    public final ArrayList subCategories = new ArrayList();

    public HelpAndSupportRepo repo;
    /**
     * Read from SUB_CATEGORY_DATA in initViews; null when arguments are missing or hold no such
     * value, and then openCategory is not called.
     */
    public Faq_categories category;

    public CallBackFragmentOld callback;
    /**
     * Starts at 0, but initViews overwrites it: null without arguments, otherwise the stored int.
     */
    public Integer bikeCategory = 0;

    /** The same as Companion.newInstance, for callers that call it on the class. */
    public static SubCategoryQuestionListFragment newInstance(Faq_categories subCategory, int bikeCategory) {
        return Companion.newInstance(subCategory, bikeCategory);
    }

    /**
     * Argument keys written by newInstance and read back in initViews; both sides must use the
     * same constants.
     */
    public static final String SUB_CATEGORY_DATA = "SUB_CATEGORY_DATA";
    public static final String BIKE_CATEGORY = "BIKE_CATEGORY";

    public static final class Companion {

        private Companion() {
        }

        public static SubCategoryQuestionListFragment newInstance(Faq_categories subCategory, int bikeCategory) {
            SubCategoryQuestionListFragment fragment = new SubCategoryQuestionListFragment();
            Bundle bundle = new Bundle();
            // For example, newInstance(cat, 2) yields arguments holding cat under
            // SUB_CATEGORY_DATA and 2 under BIKE_CATEGORY.
            bundle.putParcelable(SUB_CATEGORY_DATA, subCategory);
            bundle.putInt(BIKE_CATEGORY, bikeCategory);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement CallBackFragmentOld leaves callback null after the
            // caught ClassCastException.
            callback = (CallBackFragmentOld) getActivity();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_sub_category_answer_list, container, false);
        // Every required child view is looked up; the id of the first missing one is reported
        int id = R.id.rvSubCatList;
        RecyclerView rvSubCatList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvSubCatList);
        if (rvSubCatList != null) {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                ToolbarWhiteTitleBackBinding toolbarBinding = ToolbarWhiteTitleBackBinding.bind(toolbar);
                // The binding is created only once both lookups succeed; the toolbar binding built
                // just before is not used.
                binding = FragmentSubCategoryAnswerListBinding.bind(view);
                return binding.getRoot();
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void initViews(View view) {
        // Both fields are reset before reading, so a missing bundle leaves them null.
        category = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            category = bundle.getParcelable(SUB_CATEGORY_DATA);
        }
        Bundle arguments = getArguments();
        bikeCategory = null;
        if (arguments != null) {
            // Bundle.getInt returns 0 for an absent key, so bikeCategory is null only when there
            // are no arguments at all.
            bikeCategory = Integer.valueOf(arguments.getInt(BIKE_CATEGORY));
        }

        binding.toolbar.titleText.setText(getString(R.string.txt_help_and_support));
        binding.toolbar.backImage.setOnClickListener(new CallbackClickListener(this, 1));
        // The adapter receives the category's text, or null when no category was passed.
        adapter = new SubCategoryListAdapter(subCategories, category != null ? category.getText() : null, this);
        binding.rvSubCatList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvSubCatList.setAdapter(adapter);

        // View model Stuff
        repo = new HelpAndSupportRepo(requireActivity().getApplication(), requireContext());
        // openCategory runs only when both values are present; otherwise no load is started here.
        if (!(category == null || bikeCategory == null)) {
            repo.openCategory(category, bikeCategory.intValue());
        }
        // Both LiveData are observed with kind 2, so either result goes through the same kind of
        // observer.
        repo.getCategoriesLiveData().observe(this, new HelpListObserver(this, 2));
        repo.getQuestionsLiveData().observe(this, new HelpListObserver(this, 2));
    }

    /** A tapped sub-category opens its own list through the host. */
    @Override
    public void onCategorySelected(Faq_categories subCategory) {
        // A tap is dropped when the host does not implement CallBackFragmentOld.
        if (callback != null) {
            callback.onDataLoaded(subCategory);
        }
    }

    /** A tapped question opens its answers through the host. */
    @Override
    public void onQuestionSelected(Faq_questions question) {
        // As with sub-categories, a question tap is ignored without a host callback.
        if (callback != null) {
            callback.onQuestionSelected(question);
        }
    }
}
