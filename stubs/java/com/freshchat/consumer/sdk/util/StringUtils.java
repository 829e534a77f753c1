// Stand-in for a class of the Freshchat SDK (not served on Maven Central; see Freshchat.java): only the
// members that the Freshchat pieces in the tree call.
package com.freshchat.consumer.sdk.util;

import android.text.Html;
import android.text.TextUtils;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean areEqual(String one, String other) {
        return TextUtils.equals(one, other);
    }

    public static CharSequence fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    /** The text without the given HTML tags (their opening and closing forms). */
    public static String removeTags(String text, String[] tags) {
        if (text == null || tags == null) {
            return text;
        }
        String result = text;
        for (String tag : tags) {
            result = result.replaceAll("(?i)</?" + java.util.regex.Pattern.quote(tag) + "(\\\\s[^>]*)?/?>", "");
        }
        return result;
    }
}
