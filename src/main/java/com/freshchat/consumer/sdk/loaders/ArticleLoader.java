package com.freshchat.consumer.sdk.loaders;

import android.content.Context;

import com.freshchat.consumer.sdk.beans.Article;
import com.freshchat.consumer.sdk.beans.Category;
import com.freshchat.consumer.sdk.store.HelpCenterStore;
import com.freshchat.consumer.sdk.util.StringUtils;

/**
 * Loader task as tool for loading {@link Article} object and its {@link Category}
 */
public class ArticleLoader extends SingleItemLoader<Article> {

    /**
     * Flag indicating whether {@link Category} with {@link Article} should be loaded
     */
    private boolean loadCategory;
    private String articleId = null;
    private Category category;
    private HelpCenterStore helpCenterStore;

    /**
     * constructor for loading {@link Article} data (Optionally along with {@link Category})
     *
     * @param context     application context
     * @param articleId   article id
     * @param loadCategory indicate whether help category should be loaded or not
     */
    public ArticleLoader(Context context, String articleId, boolean loadCategory) {
        super(context);

        // An empty id stays null, so loadItem returns null without querying the store.
        if (!StringUtils.isEmpty(articleId)) {
            this.articleId = articleId;
        }

        this.loadCategory = loadCategory;
        helpCenterStore = new HelpCenterStore(context);
    }

    @Override
    public Article loadItem() {
        Article article = null;
        if (StringUtils.isNotEmpty((CharSequence) articleId)) {
            article = helpCenterStore.getArticle(articleId);
        }

        // The category is loaded only on request and only for a found article. Otherwise it keeps
        // its previous value.
        if (loadCategory && article != null) {
            category = helpCenterStore.getCategory(article.getCategoryId());
        }

        return article;
    }

    /**
     * Set by loadItem on the background thread. Read it only after the article has been delivered.
     */
    public Category getCategory() {
        return category;
    }

    @Override
    public void onReset() {
        super.onReset();
        // Cleared on reset so a stale category is not returned after reuse.
        category = null;
    }
}
