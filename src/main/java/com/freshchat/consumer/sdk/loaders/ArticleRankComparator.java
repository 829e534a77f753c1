/*
 * Orders articles by rank from highest to lowest, returning 0 for equal ranks so a stable sort
 * such as Collections.sort keeps their incoming order.
 */
package com.freshchat.consumer.sdk.loaders;

import com.freshchat.consumer.sdk.beans.Article;

import java.util.Comparator;

class ArticleRankComparator implements Comparator<Article> {
    final ArticleSearchLoader searchLoader;

    public ArticleRankComparator(ArticleSearchLoader searchLoader) {
        this.searchLoader = searchLoader;
    }

    @Override
    public int compare(Article article, Article otherArticle) {

        return (otherArticle.getRank() > article.getRank()) ? 1 :
               (otherArticle.getRank() < article.getRank()) ? -1 : 0;
    }
}
