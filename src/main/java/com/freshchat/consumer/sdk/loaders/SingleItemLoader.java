package com.freshchat.consumer.sdk.loaders;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

/**
 * Caches one loaded item and follows the same start, stop and reset cycle as ListLoader. It drops
 * references instead of clearing contents.
 */
public abstract class SingleItemLoader<T> extends AsyncTaskLoader<T> {

    private T loadedItem;

    public SingleItemLoader(Context context) {
        super(context);
    }

    @Override
    public void deliverResult(T item) {
        if (isReset()) {
            loadedItem = null;
            return;
        }

        loadedItem = item;

        if (isStarted()) {
            // important not to override this
            // because it is the base implementation that
            // pushes the data into listeners proper
            super.deliverResult(item);
        }
    }

    /**
     * loads single item on a worker backgroundThread
     *
     * @return an instance of item
     */
    public abstract T loadItem();

    @Override
    public T loadInBackground() {
        return loadItem();
    }

    @Override
    public void onCanceled(T item) {
        // A cancelled result is not kept; the cache is emptied.
        loadedItem = null;
    }

    @Override
    public void onReset() {
        super.onReset();
        onStopLoading();
        loadedItem = null;
    }

    @Override
    public void onStartLoading() {
        if (loadedItem != null) {
            deliverResult(loadedItem);
        }

        // A null result counts as not loaded, so every start triggers a fresh load until a
        // non-null item arrives.
        if (takeContentChanged() || loadedItem == null) {
            forceLoad();
        }
    }

    @Override
    public void onStopLoading() {
        cancelLoad();
    }
}
