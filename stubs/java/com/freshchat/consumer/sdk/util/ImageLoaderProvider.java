// Stand-in for a class of the Freshchat SDK (not served on Maven Central; see Freshchat.java): only the
// members that the Freshchat pieces in the tree call.
package com.freshchat.consumer.sdk.util;

import com.freshchat.consumer.sdk.FreshchatImageLoader;

public final class ImageLoaderProvider {
    private static FreshchatImageLoader imageLoader;

    private ImageLoaderProvider() {
    }

    /** The loader that the app set, or null: the SDK has no loader of its own here. */
    public static FreshchatImageLoader getImageLoader() {
        return imageLoader;
    }

    public static void setImageLoader(FreshchatImageLoader loader) {
        imageLoader = loader;
    }
}
