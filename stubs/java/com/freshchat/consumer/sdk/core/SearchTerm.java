// Stand-in for a class of the Freshchat SDK (not served on Maven Central; see Freshchat.java): only the
// members that the Freshchat pieces in the tree call.
package com.freshchat.consumer.sdk.core;

import java.util.Locale;

/** One term of an article search; its score in a title counts more than in a description. */
public class SearchTerm {
    private final String term;

    public SearchTerm(String term) {
        this.term = term == null ? "" : term.toLowerCase(Locale.ROOT);
    }

    public int scoreMatch(String title, String description) {
        if (term.isEmpty()) {
            return 0;
        }
        int score = 0;
        if (title != null && title.toLowerCase(Locale.ROOT).contains(term)) {
            score += 10;
        }
        if (description != null && description.toLowerCase(Locale.ROOT).contains(term)) {
            score += 1;
        }
        return score;
    }
}
