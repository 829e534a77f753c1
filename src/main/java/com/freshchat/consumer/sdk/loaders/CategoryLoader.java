/*
 * Loads help-center categories in the background, either those whose ids were given or, when none
 * were, every category from HelpCenterStore; the lifecycle overrides only defer to ListLoader.
 */
package com.freshchat.consumer.sdk.loaders;

import android.content.Context;

import com.freshchat.consumer.sdk.beans.Category;
import com.freshchat.consumer.sdk.store.HelpCenterStore;
import com.freshchat.consumer.sdk.util.CollectionUtils;

import java.util.List;

public class CategoryLoader extends ListLoader<Category> {

    private HelpCenterStore helpCenterStore;
    private final Context appContext;
    private List<String> categoryIds;

    public CategoryLoader(Context context) {
        super(context);
        appContext = context;
        helpCenterStore = new HelpCenterStore(context);
    }

    public CategoryLoader(Context context, List<String> catIds) {
        this(context);

        // An empty id list leaves categoryIds null so loadItems falls back to loading all
        // categories.
        if (CollectionUtils.isNotEmpty(catIds))
            categoryIds = catIds;
    }

    @Override
    public List<Category> loadItems() {
        return CollectionUtils.isNotEmpty(categoryIds) ?
               helpCenterStore.getCategoriesByIds(categoryIds) : helpCenterStore.getAllCategories();
    }

    @Override
    public void onForceLoad() {
        super.onForceLoad();
    }

    @Override
    public void onReset() {
        super.onReset();
    }

    @Override
    public void onStartLoading() {
        super.onStartLoading();
    }
}
