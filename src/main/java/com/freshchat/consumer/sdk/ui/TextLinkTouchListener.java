/*
 * Turns taps on a TextView into clicks on clickable spans of the given spannable. It maps each
 * touch point to a character offset through the view's layout.
 */
package com.freshchat.consumer.sdk.ui;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

class TextLinkTouchListener implements View.OnTouchListener {

  private final Spannable spannable;

  public TextLinkTouchListener(Spannable spannable) {
    this.spannable = spannable;
  }

  @Override
  public boolean onTouch(View widget, MotionEvent event) {
    int action = event.getAction();

    if (!(widget instanceof TextView)) {
      return false;
    }
    TextView editText = (TextView) widget;
    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
      int x = (int) event.getX();
      int y = (int) event.getY();
      // The event is in view coordinates, so the padding is subtracted and the scroll added to get
      // a point in the text layout.
      x -= editText.getTotalPaddingLeft();
      y -= editText.getTotalPaddingTop();

      x += editText.getScrollX();
      y += editText.getScrollY();

      Layout layout = editText.getLayout();
      int line = layout.getLineForVertical(y);
      int off = layout.getOffsetForHorizontal(line, x);

      // Only spans covering that exact offset count; if several overlap, the first one returned is
      // used.
      ClickableSpan[] link = spannable.getSpans(off, off, ClickableSpan.class);
      if (link.length != 0) {
        // Press selects the link's range as visual feedback, and release fires it. Both return
        // true, so the view does not also handle the touch.
        if (action == MotionEvent.ACTION_UP) {
          link[0].onClick(widget);
        } else {
          Selection.setSelection(spannable, spannable.getSpanStart(link[0]), spannable.getSpanEnd(link[0]));
        }
        return true;
      } else {
        // Touching outside any link clears a selection left by an earlier press, and returns false
        // so normal touch handling goes on.
        Selection.removeSelection(spannable);
      }
    }
    return false;
  }
}
