package com.freshchat.consumer.sdk.loaders;

import android.content.Context;

import com.freshchat.consumer.sdk.store.HelpCenterStore;

import java.util.List;

/**
 * Loader task as tool for loading string list
 */
public class StringFilterLoader extends ListLoader<String> {

    private final HelpCenterStore helpCenterStore;
    private List<String> keywords;

    /**
     * constructor load string list data
     *
     * @param context  application context
     * @param keywords possible list of keywords
     */
    public StringFilterLoader(Context context, List<String> keywords) {
        super(context);
        helpCenterStore = new HelpCenterStore(context);

        // An empty keyword list is stored as null, so the store always receives either null or a
        // non-empty list.
        if (keywords != null && keywords.size() > 0) {
            this.keywords = keywords;
        }
    }

    @Override
    public List<String> loadItems() {
        return helpCenterStore.getFilteredStrings(keywords);
    }
}
