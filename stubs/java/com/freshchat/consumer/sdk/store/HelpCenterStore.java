// Stand-in for a store of the Freshchat SDK (not served on Maven Central; see Freshchat.java). The SDK's
// local database and its sync with the chat service are not rebuilt: the store holds, in memory, what
// this process put in it, and finds in that.
package com.freshchat.consumer.sdk.store;

import android.content.Context;

import com.freshchat.consumer.sdk.beans.Article;
import com.freshchat.consumer.sdk.beans.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HelpCenterStore {
    private static final List<Article> ARTICLES = new ArrayList<>();
    private static final List<Category> CATEGORIES = new ArrayList<>();
    /** Tag name or tag id to the ids of its articles. */
    private static final Map<String, List<String>> TAGS = new ConcurrentHashMap<>();
    private static final List<String> STRINGS = new ArrayList<>();

    public HelpCenterStore(Context context) {
    }

    public synchronized List<Article> getAllArticles() {
        return new ArrayList<>(ARTICLES);
    }

    public synchronized Article getArticle(String articleId) {
        for (Article article : ARTICLES) {
            if (articleId.equals(article.getId())) {
                return article;
            }
        }
        return null;
    }

    public List<Article> getArticlesByTagIds(List<String> tagIds) {
        return articlesOfTags(tagIds);
    }

    public List<Article> getArticlesByTagNames(List<String> tagNames) {
        return articlesOfTags(tagNames);
    }

    private synchronized List<Article> articlesOfTags(List<String> tags) {
        List<Article> result = new ArrayList<>();
        for (String tag : tags) {
            List<String> ids = TAGS.get(tag);
            if (ids == null) {
                continue;
            }
            for (Article article : ARTICLES) {
                if (ids.contains(article.getId()) && !result.contains(article)) {
                    result.add(article);
                }
            }
        }
        return result;
    }

    public synchronized List<Category> getAllCategories() {
        return new ArrayList<>(CATEGORIES);
    }

    public synchronized List<Category> getCategoriesByIds(List<String> categoryIds) {
        List<Category> result = new ArrayList<>();
        for (Category category : CATEGORIES) {
            if (categoryIds.contains(category.getId())) {
                result.add(category);
            }
        }
        return result;
    }

    public synchronized Category getCategory(String categoryId) {
        for (Category category : CATEGORIES) {
            if (category.getId() != null && category.getId().equals(categoryId)) {
                return category;
            }
        }
        return null;
    }

    /** The stored strings that hold one of the keywords (all of them with no keyword). */
    public synchronized List<String> getFilteredStrings(List<String> keywords) {
        if (keywords == null || keywords.isEmpty()) {
            return new ArrayList<>(STRINGS);
        }
        List<String> result = new ArrayList<>();
        for (String text : STRINGS) {
            for (String keyword : keywords) {
                if (text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                    result.add(text);
                    break;
                }
            }
        }
        return result;
    }

    /** The stored strings equal to one of the keywords. */
    public synchronized List<String> getStringList(List<String> keywords) {
        List<String> result = new ArrayList<>();
        if (keywords == null) {
            return result;
        }
        for (String text : STRINGS) {
            if (keywords.contains(text)) {
                result.add(text);
            }
        }
        return result;
    }
}
