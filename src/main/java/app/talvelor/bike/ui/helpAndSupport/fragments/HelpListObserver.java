/*
 * One Observer type serves the list LiveData of three fragments, with mode selecting both the
 * fragment cast and the list it fills. Modes 0 and 2 replace the answers or subcategory list and
 * refresh the whole adapter. Mode 1 hides the progress bar and then either shows the rides list
 * with its header or, when the result is empty, shows the empty view. A fragment that does not
 * match its mode fails the cast with ClassCastException.
 */
package app.talvelor.bike.ui.helpAndSupport.fragments;

import android.view.View;

import androidx.lifecycle.Observer;

import app.talvelor.bike.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class HelpListObserver implements Observer {
    // Selects which fragment's list this observer refreshes.
    public final int mode;
    public final BaseFragment fragment;

    public HelpListObserver(BaseFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        int mode = this.mode;
        BaseFragment baseFragment = this.fragment;
        switch (mode) {
            case 0: {
                AnswersFragment answersFragment = (AnswersFragment) baseFragment;
                List list = (List) value;
                ArrayList answerList = answersFragment.answers;
                // clear then addAll replaces the contents in place, so the fragment keeps the same
                // ArrayList object.
                answerList.clear();
                answerList.addAll(list);
                answersFragment.adapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                RecentRideListFragment recentRideListFragment = (RecentRideListFragment) baseFragment;
                List list = (List) value;
                // The progress bar is hidden whether or not rides came back.
                recentRideListFragment.binding.progressBar.setVisibility(View.GONE);
                Collection rides = (Collection) list;
                if (!rides.isEmpty()) {
                    ArrayList recentRideList = recentRideListFragment.rides;
                    recentRideList.clear();
                    recentRideList.addAll(rides);
                    recentRideListFragment.binding.rvRecentRides.setVisibility(View.VISIBLE);
                    recentRideListFragment.binding.recentRideHeader.setVisibility(View.VISIBLE);
                    recentRideListFragment.adapter.notifyDataSetChanged();
                } else {
                    // An empty result leaves the previous rides and the list's visibility
                    // unchanged and only makes the empty view visible.
                    recentRideListFragment.binding.emptyView.setVisibility(View.VISIBLE);
                }
                return;
            }
            default: {
                SubCategoryQuestionListFragment questionListFragment = (SubCategoryQuestionListFragment) baseFragment;
                List list = (List) value;
                ArrayList questionList = questionListFragment.subCategories;
                questionList.clear();
                questionList.addAll(list);
                questionListFragment.adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
