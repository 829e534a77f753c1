/*
 * Keeps the FAQ search results in step with two live data streams, with listenerType choosing
 * which one an instance observes. Type 0 takes a list of questions, drops repeated texts and
 * refills the fragment's results list; the other type takes a no-results flag and, after enough
 * search attempts, shows the empty-state views and empties the list. Both write to the same
 * searchResults list and notify the same adapter.
 */
package app.talvelor.bike.ui.helpAndSupport.fragments;

import android.view.View;
import androidx.lifecycle.Observer;

import app.talvelor.bike.roomDb.entity.Faq_questions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class SearchResultObserver implements Observer {

    public final SearchInHelpAndSupportFragment fragment;
    // Selects which live data this observer handles.
    public final int listenerType;

    public SearchResultObserver(SearchInHelpAndSupportFragment searchInHelpAndSupportFragment, int listenerType) {
        this.listenerType = listenerType;
        this.fragment = searchInHelpAndSupportFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        SearchInHelpAndSupportFragment fragment = this.fragment;
        switch (this.listenerType) {
            case 0: {
                // These casts are unchecked: a type 0 observer must only observe lists of
                // Faq_questions, or the loop throws ClassCastException.
                List questions = (List) value;
                ArrayList results = fragment.searchResults;
                // Cleared first, so results from the previous query never mix with the new ones.
                results.clear();
                Iterable<Faq_questions> iterable = (Iterable) questions;
                HashSet seenTexts = new HashSet();
                ArrayList uniqueQuestions = new ArrayList();
                // Keep only the first question for each distinct text.
                for (Faq_questions question : iterable) {
                    // HashSet.add returns false for a text already seen, so the first occurrence
                    // wins and order is kept: texts A, B, A give results A, B.
                    if (seenTexts.add(question.getText())) uniqueQuestions.add(question);
                }
                // The check uses the incoming list; an empty list leaves the no-results views as
                // they were, so only the flag observer shows them.
                if (!questions.isEmpty()) {
                    fragment.binding.noResultsView.setVisibility(View.GONE);
                    fragment.binding.noResultsHint.setVisibility(View.GONE);
                }
                results.addAll(uniqueQuestions);
                fragment.adapter.notifyDataSetChanged();
                return;
            }
            default: {
                Boolean noResults = (Boolean) value;
                if (noResults.booleanValue()) {
                    int attempts = fragment.searchAttempts;
                    // Below three attempts a true flag is ignored and current results stay on
                    // screen: at 2 attempts nothing changes, at 3 or more the empty state appears.
                    if (attempts >= 3) {
                        fragment.binding.noResultsView.setVisibility(View.VISIBLE);
                        fragment.binding.noResultsHint.setVisibility(View.VISIBLE);
                        fragment.searchResults.clear();
                        fragment.adapter.notifyDataSetChanged();
                        return;
                    }
                }
                return;
            }
        }
    }
}
