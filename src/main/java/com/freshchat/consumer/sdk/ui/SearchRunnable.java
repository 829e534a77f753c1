package com.freshchat.consumer.sdk.ui;

/**
 * Runs the chat search for the text last typed, once typing has paused (SearchTextWatcher posts
 * it 200 ms after each change).
 */
class SearchRunnable implements Runnable {
    final SearchTextWatcher watcher;

    public SearchRunnable(SearchTextWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void run() {
        watcher.owner.search(watcher.lastText);
    }
}
