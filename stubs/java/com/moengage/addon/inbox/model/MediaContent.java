// Stand-in for the MoEngage SDK's inbox module (not served on Maven Central; see com/moengage/core/MoEngage.java).
package com.moengage.addon.inbox.model;

public class MediaContent {
    public final MediaType mediaType;
    public final String url;

    public MediaContent(MediaType mediaType, String url) {
        this.mediaType = mediaType;
        this.url = url;
    }
}
