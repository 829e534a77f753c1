// Stand-in for the MoEngage SDK's inbox module (not served on Maven Central; see com/moengage/core/MoEngage.java).
package com.moengage.addon.inbox.model;

public class TextContent {
    public final String title;
    public final String message;
    public final String summary;

    public TextContent(String title, String message, String summary) {
        this.title = title;
        this.message = message;
        this.summary = summary;
    }
}
