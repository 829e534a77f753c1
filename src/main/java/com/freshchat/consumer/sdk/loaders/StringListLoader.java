/*
 * Loads a string list from HelpCenterStore for the given keywords in the background; unlike
 * StringFilterLoader, the keywords are passed through unchanged, null or empty lists included.
 */
package com.freshchat.consumer.sdk.loaders;

import android.content.Context;

import com.freshchat.consumer.sdk.store.HelpCenterStore;

import java.util.List;

public class StringListLoader extends ListLoader<String> {

    private final HelpCenterStore helpCenterStore;
    private List<String> keywords;

    public StringListLoader(Context context, List<String> keywords) {
        super(context);
        helpCenterStore = new HelpCenterStore(context);
        this.keywords = keywords;
    }

    @Override
    public List<String> loadItems() {
        return helpCenterStore.getStringList(keywords);
    }
}
