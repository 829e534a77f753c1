/*
 * Loads help-center articles in the background and, when a search query is set, ranks and filters
 * them. loadItems picks a source list, then hands it to rankArticles, which scores each article
 * against the query terms through SearchTerm, keeps those with a nonzero rank and sorts them with
 * ArticleRankComparator, highest rank first.
 */
package com.freshchat.consumer.sdk.loaders;

import android.content.Context;

import com.freshchat.consumer.sdk.beans.Article;
import com.freshchat.consumer.sdk.core.SearchTerm;
import com.freshchat.consumer.sdk.store.HelpCenterStore;
import com.freshchat.consumer.sdk.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ArticleSearchLoader extends ListLoader<Article> {

    private List<Article> articles;
    private List<String> tagIds;
    private List<String> tagNames;
    private String query;
    private boolean matchAll;
    private final HelpCenterStore helpCenterStore;

    private ArticleSearchLoader(Context context) {
        super(context);
        helpCenterStore = new HelpCenterStore(context);
    }

    public ArticleSearchLoader(Context context, String articleQuery, boolean uniqueSearch, List<Article> articles, boolean matchAll) {
        this(context);
        this.query = articleQuery;
        this.articles = articles;
        this.matchAll = matchAll;
    }

    public ArticleSearchLoader(Context context, List<Article> availableArticles) {
        this(context);
        articles = availableArticles;
    }

    public ArticleSearchLoader(Context context, List<Article> availableArticles, List<String> tagIds, List<String> tagNames, String query, boolean matchAll) {
        this(context, availableArticles);

        if (CollectionUtils.isNotEmpty(tagIds))
            this.tagIds = tagIds;

        if (CollectionUtils.isNotEmpty(tagNames))
            this.tagNames = tagNames;

        this.query = query;
        this.matchAll = matchAll;
    }

    public ArrayList<Article> sortByRank(ArrayList<Article> unsortedArticles) {

        ArrayList<Article> sortedArticles = new ArrayList<>(unsortedArticles);
        Collections.sort(sortedArticles, new ArticleRankComparator(this));
        return sortedArticles;
    }

    @Override
    public List<Article> loadItems() {
        List<Article> derivedArticles = new ArrayList<>();
        // resultArticles starts as the same list as derivedArticles, so with caller-supplied
        // articles and no query the copied list is what gets returned.
        List<Article> resultArticles = derivedArticles;

        if (CollectionUtils.isNotEmpty(articles))
            derivedArticles.addAll(articles);
        else {
            // Source precedence is a supplied article list, then tag names, then tag ids, then
            // every article; the tag lists are non-null only when the constructor received
            // non-empty ones.
            if (CollectionUtils.isNotEmpty(tagNames))
                resultArticles = helpCenterStore.getArticlesByTagNames(tagNames);
            else if (CollectionUtils.isNotEmpty(tagIds))
                resultArticles = helpCenterStore.getArticlesByTagIds(tagIds);
            else
                resultArticles = helpCenterStore.getAllArticles();

            derivedArticles.addAll(resultArticles);
        }

        // A null query returns the unranked list; any non-null query, even a blank one, goes
        // through rankArticles.
        return (query != null) ? rankArticles(derivedArticles) : resultArticles;
    }

    public boolean isMatchAll() {
        return matchAll;
    }

    @Override
    public void onReset() {
        super.onReset();
    }

    @Override
    public void onStartLoading() {
        super.onStartLoading();
    }

    public ArrayList<Article> rankArticles(List<Article> articles) {
        ArrayList<Article> rankedArticles = new ArrayList<>();
        // A blank query skips scoring and returns a copy of all articles in their given order.
        if(query == null || query.trim().length() == 0){
            rankedArticles.addAll(articles);
            return rankedArticles;
        }
        // For "reset password" the terms are the whole trimmed query plus "reset" and "password",
        // three in all; a one-word query yields only the single whole-query term.
        String[] queryTokens = query.split("\\s+");
        ArrayList<SearchTerm> searchTerms = new ArrayList<>();

        searchTerms.add(new SearchTerm(query.trim()));
        if (queryTokens.length > 1) {
            for (String queryTerm : queryTokens) {
                searchTerms.add(new SearchTerm(queryTerm));
            }
        }

        for (Article article : articles) {
            String desc = article.getDescription();
            String title = article.getTitle();
            int rank = 0;
            for (SearchTerm searchTerm : searchTerms) {
                rank += searchTerm.scoreMatch(title, desc);
            }
            // The rank is stored on the Article object itself, so the objects passed in carry the
            // new rank afterwards.
            article.setRank(rank);

            // Articles whose summed score is zero are left out of the result.
            if (article.getRank() != 0)
                rankedArticles.add(article);
        }

        return sortByRank(rankedArticles);
    }
}
