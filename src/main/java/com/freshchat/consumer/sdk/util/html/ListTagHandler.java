/*
 * Turns custom list tags from Html parsing into ListItemSpan paragraphs. A stack holds one handler
 * per open list, so its size gives the nesting depth. Opening an item drops a zero-length marker
 * span at the end of the text. Closing the item finds the latest marker of that kind, removes it,
 * and spans the item text from the marker to the end with a number label or a bullet.
 */
package com.freshchat.consumer.sdk.util.html;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;

import java.util.Stack;

import org.xml.sax.XMLReader;

public class ListTagHandler implements Html.TagHandler {
    /**
     * The top is the innermost open list, so "listitem" tags must sit inside an "ordered" or
     * "unordered" tag, or peek throws EmptyStackException.
     */
    private final Stack<ListHandler> listStack = new Stack();

    /**
     * Keeps each item on its own line. Empty text gets nothing, so a list at the very start does
     * not begin with a blank line.
     */
    private static void appendNewlineIfMissing(Editable editable) {
        if (editable != null && editable.length() > 0) {
            if (editable.charAt(editable.length() - 1) != '\n') {
                editable.append("\n");
            }
        }
    }

    /**
     * The last span in the array is taken as the item being closed. Closed items hold a
     * ListItemSpan instead, so in nested lists the outer item's marker is found again once the
     * inner items are done.
     */
    private <T extends ListSpan> T getLastSpan(Class<T> type, Spanned spanned) {
        ListSpan[] spans = spanned.getSpans(0, spanned.length(), type);
        if (spans.length > 0) {
            return (T) spans[spans.length - 1];
        }
        return null;
    }

    /**
     * SPAN_MARK_MARK keeps the zero-length marker where the item began while the item text is
     * appended after it.
     */
    private static void setSpanAtEnd(Spannable spannable, ListSpan span) {
        int end = spannable.length();
        spannable.setSpan(span, end, end, Spanned.SPAN_MARK_MARK);
    }

    @Override
    public void handleTag(boolean isOpening, String tag, Editable editable, XMLReader reader) {
        switch (tag) {
            case "ordered":
                if (isOpening) {
                    listStack.push(new OrderedListHandler());
                } else {
                    listStack.pop();
                }
                break;
            case "unordered":
                if (isOpening) {
                    listStack.push(new UnorderedListHandler());
                } else {
                    listStack.pop();
                }
                break;
            case "listitem":
                if (isOpening) {
                    listStack.peek().openItem(editable);
                } else {
                    // Indentation is depth minus one: an item of a top-level list gets 0, and an
                    // item of a list nested inside it gets 1.
                    listStack.peek().closeItem(editable, listStack.size() - 1);
                }
                break;
        }
    }

    /**
     * Example: with the marker at 10, the item text "Hi" plus a newline make the length 13, so the
     * replacement covers 10 to 13. An item that added no text gets no span.
     */
    private void replaceSpan(Spannable spannable, ListSpan listSpan, Object replSpan) {
        int start = spannable.getSpanStart(listSpan);
        spannable.removeSpan(listSpan);
        int end = spannable.length();
        if (start != end) {
            spannable.setSpan(replSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public class OrderedListHandler implements ListHandler {

        /**
         * Each ordered list gets a new handler, so numbering restarts at 1 for every list and
         * counts up as items open.
         */
        private int nextNumber = 1;

        private OrderedListHandler() {}

        @Override
        public void openItem(Editable editable) {
            appendNewlineIfMissing(editable);
            setSpanAtEnd(editable, new NumberSpan(nextNumber));
            nextNumber++;
        }

        @Override
        public void closeItem(Editable editable, int indentation) {
            appendNewlineIfMissing(editable);
            NumberSpan numberSpan = getLastSpan(NumberSpan.class, (Spanned) editable);
            if (numberSpan != null) {
                replaceSpan(editable, numberSpan, new ListItemSpan(50, indentation, String.valueOf(numberSpan.getNumber()) + "."));
            }
        }
    }

    public class UnorderedListHandler implements ListHandler {

        private UnorderedListHandler() {}

        @Override
        public void openItem(Editable editable) {
            appendNewlineIfMissing(editable);
            setSpanAtEnd(editable, new BulletSpan());
        }

        @Override
        public void closeItem(Editable editable, int indentation) {
            appendNewlineIfMissing(editable);
            BulletSpan bulletSpan = getLastSpan(BulletSpan.class, (Spanned) editable);
            if (bulletSpan != null) {
                replaceSpan(editable, bulletSpan, new ListItemSpan(50, indentation, "\u2022"));
            }
        }

    }

    public interface ListSpan {
    }

    public interface ListHandler {
        void openItem(Editable editable);

        void closeItem(Editable editable, int indentation);
    }

    public static class BulletSpan implements ListSpan {
    }

    public static class NumberSpan implements ListSpan {
        private final int number;

        public NumberSpan(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }
    }
}
