/*
 * Receives LiveData updates for the first help-category screen and writes them into the fragment's
 * list state. Mode 0 hands a top-questions list to the fragment. Mode 1 appends section markers to
 * categoryItems, refills categoryList with the category entries, refreshes the adapter and, when a
 * remote-config flag is on, asks the repository to fetch recent rides. Any other mode inserts the
 * first element of a non-empty list into categoryItems at position 2.
 */
package app.talvelor.bike.ui.helpAndSupport.fragments;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.roomDb.entity.Faq_categories;
import app.talvelor.bike.ui.helpAndSupport.repo.HelpAndSupportRepo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;


public final class FirstCategoryObserver implements Observer {
    // Selects which category-list update this observer handles.
    public final int mode;
    public final FirstCategoryListFragment fragment;

    public FirstCategoryObserver(FirstCategoryListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        int mode = this.mode;
        FirstCategoryListFragment firstCategoryListFragment = this.fragment;
        switch (mode) {
            case 0: {
                List list = (List) value;
                firstCategoryListFragment.showTopQuestions(list);
                return;
            }
            case 1: {
                List list = (List) value;
                LinkedList linkedList = firstCategoryListFragment.categoryItems;
                // The markers are plain strings, and the categories themselves go into the
                // separate categoryList rather than into categoryItems.
                linkedList.add("HOW_TO_USE");
                linkedList.add("All categories");
                ArrayList arrayList = firstCategoryListFragment.categoryList;
                // categoryList is cleared first and then gets only the Faq_categories elements;
                // anything else is dropped, e.g. a list of five with four categories leaves four
                // entries.
                arrayList.clear();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (next instanceof Faq_categories) {
                        arrayList.add(next);
                    }
                }
                linkedList.add("GRID_MAIN_VIEW");
                RecyclerView.Adapter adapter = firstCategoryListFragment.categoryAdapter;
                if (adapter == null) {
                    adapter = null;
                }
                adapter.notifyDataSetChanged();
                // The flag is read again on each emission, so a config change takes effect on the
                // next category update.
                if (YuluConsumerApplication.getInstance().remoteConfig.getBoolean("ENABLE_RECENT_RIDE_VIEW_IN_CHAT_US")) {
                    HelpAndSupportRepo helpAndSupportRepo = firstCategoryListFragment.helpAndSupportRepo;
                    (helpAndSupportRepo != null ? helpAndSupportRepo : null).fetchRecentRides();
                    return;
                }
                return;
            }
            default: {
                List list = (List) value;
                // An empty list changes nothing; otherwise only element 0 is used, e.g. three
                // items insert one row at index 2, which lands right after the "HOW_TO_USE" and
                // "All categories" markers when mode 1 filled an empty list. notifyItemInserted(2)
                // then animates just that row.
                if (!list.isEmpty()) {
                    firstCategoryListFragment.categoryItems.add(2, list.get(0));
                    firstCategoryListFragment.categoryAdapter.notifyItemInserted(2);
                }
                return;
            }
        }
    }
}
