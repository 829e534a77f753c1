package com.freshchat.consumer.sdk.loaders;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import java.util.List;

/**
 * Loader task as tool for loading list
 *
 * @param <T> type of the list data
 */
public abstract class ListLoader<T> extends AsyncTaskLoader<List<T>> {

    /**
     * The last delivered list, kept so onStartLoading can deliver it again without reloading.
     */
    private List<T> loadedData;

    /**
     * constructor load list data
     *
     * @param context application context
     */
    public ListLoader(Context context) {
        super(context);
    }

    /**
     * loads list items
     *
     * @return list items
     */
    public abstract List<T> loadItems();

    @Override
    public List<T> loadInBackground() {
        return loadItems();
    }

    @Override
    public void onReset() {
        super.onReset();

        // Cancels any running load before the cached list is dropped.
        onStopLoading();

        if (loadedData != null && loadedData.size() > 0) {
            loadedData.clear();
        }
        loadedData = null;
    }

    @Override
    public void onStartLoading() {
        if (loadedData != null) {
            deliverResult(loadedData);
        }

        // Loads again only when content changed or nothing is cached yet.
        if (takeContentChanged() || loadedData == null) {
            forceLoad();
        }
    }

    @Override
    public void onStopLoading() {
        cancelLoad();
    }

    /**
     * Lists are cleared in place, so a consumer must not keep using a delivered list after a newer
     * one arrives.
     */
    @Override
    public void deliverResult(List<T> data) {
        // A result arriving after reset is not wanted; it is cleared and not kept.
        if (isReset()) {
            if (data != null) {
                data.clear();
            }
            return;
        }

        // we want to save a reference
        // so we can clean it later
        List<T> oldData = loadedData;
        loadedData = data;

        // Data is cached even while stopped, so it is delivered on the next start.
        if (isStarted()) {
            // important not to override this
            // because it is the base implementation that
            // pushes the data into listeners proper
            super.deliverResult(data);
        }

        // if new data come clear the previous one
        if ((oldData != null) && (oldData != data) && oldData.size() > 0) {
            oldData.clear();
        }
    }

    @Override
    public void onCanceled(List<T> data) {
        // A cancelled result is emptied so its contents are never used.
        if (data != null && data.size() > 0) {
            data.clear();
        }
    }
}
