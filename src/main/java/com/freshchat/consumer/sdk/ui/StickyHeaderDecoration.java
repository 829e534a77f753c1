package com.freshchat.consumer.sdk.ui;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a sticky header above its elements, keeps it pinned to the top until next header view
 * pushes it away.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
  /**
   * Supplies header layouts, header data and header membership by adapter position.
   */
  private final StickyHeaderAdapter headerAdapter;
  /**
   * Height from the last measureHeader call. findStickyChild reads it, so measuring must happen
   * first.
   */
  private int headerHeight;

  /**
   * Helper method to inflate the header View.
   *
   * @param headerPos The position of item in the RecyclerView which can be used to determine the
   *                  header to be inflated corresponding to it.
   * @param recyclerView The RecyclerView used as the parent for inflation.
   * @return A view to be rendered at the position in RecyclerView's adapter
   */
  private View inflateHeader(final int headerPos, RecyclerView recyclerView) {
    // A new header view is inflated on every draw pass. Nothing is cached between frames.
    final int headerLayout = headerAdapter.getHeaderLayout(headerPos);
    final View header = LayoutInflater.from(recyclerView.getContext())
        .inflate(headerLayout, recyclerView, false);
    // Inflate the header for current position and bind the data.
    headerAdapter.bindHeaderData(header, headerPos);
    return header;
  }

  /**
   * Helper method to iterate over RecyclerView's children to find out the one that lies under the
   * bottom of the sticky header.
   *
   * @param recyclerView The RecyclerView to search for next child that may push the header out.
   * @param topChildPadding The bottom of the sticky header in canvas space.
   * @param headerPos Position of the current header; the child at this index is not treated as a
   *                  header.
   * @return The child under the header bottom, or null if there is none.
   */
  private View findStickyChild(RecyclerView recyclerView, int topChildPadding, int headerPos) {
    // Children are scanned top to bottom, and the first one straddling the header's bottom edge
    // wins.
    for (int i = 0; i < recyclerView.getChildCount(); i++) {
      final View child = recyclerView.getChildAt(i);
      int nextViewTypeOffset = 0;
      // Another header is treated as if it were headerHeight tall, so it starts pushing once its
      // top reaches the sticky header's bottom. Example: a child 40 px tall with a 60 px header
      // gets offset 20.
      if (headerPos != i && headerAdapter.isHeader(
          recyclerView.getChildAdapterPosition(child))) {
        nextViewTypeOffset = headerHeight - child.getHeight();
      }
      // The offset is added only when the child's top is below the list top, so a child already
      // partly scrolled off keeps its real bottom.
      final int childOffset = child.getTop() > 0 ? child.getBottom() + nextViewTypeOffset
          : child.getBottom();
      if (childOffset > topChildPadding && child.getTop() <= topChildPadding) {
        return child;
      }
    }
    return null;
  }

  /**
   * Draws the sticky header to the canvas. No translation is needed
   *
   * @param canvas The canvas on which RecyclerView is rendered
   * @param header The View to be rendered
   */
  private void drawHeader(Canvas canvas, View header) {
    canvas.save();
    // A zero translation keeps the header at the top edge of the canvas.
    canvas.translate(0, 0);
    header.draw(canvas);
    canvas.restore();
  }

  /**
   * Draws the sticky header to the canvas. This contains a translation which needs to be applied to
   * {@link Canvas} so that previous header is pushed out nicely
   *
   * @param canvas The canvas on which RecyclerView is rendered
   * @param header The View to be rendered
   * @param pushedHeader The next header that pushes the current one out
   */
  private void drawPushedHeader(Canvas canvas, View header, View pushedHeader) {
    canvas.save();
    // Shifts the header up so its bottom meets the next header's top. Example: next top 30, header
    // 60 gives -30.
    canvas.translate(0, pushedHeader.getTop() - header.getHeight());
    header.draw(canvas);
    canvas.restore();
  }

  /**
   * Measures and lays out the header view so that it can be drawn.
   *
   * @param recyclerView The RecyclerView which the top view holder will be drawn.
   * @param header The inflated Sticky Header View.
   */
  private void measureHeader(ViewGroup recyclerView, View header) {
    // Width is forced to the list width, while height is left unbounded so the header takes its
    // natural height.
    final int widthSpec = View.MeasureSpec
        .makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY);
    final int heightSpec = View.MeasureSpec
        .makeMeasureSpec(recyclerView.getHeight(), View.MeasureSpec.UNSPECIFIED);
    final int measuredWidth = ViewGroup
        .getChildMeasureSpec(widthSpec, recyclerView.getPaddingLeft() + recyclerView
            .getPaddingRight(), header.getLayoutParams().width);
    final int measuredHeight = ViewGroup
        .getChildMeasureSpec(heightSpec, recyclerView.getPaddingTop() + recyclerView
            .getPaddingBottom(), header.getLayoutParams().height);
    header.measure(measuredWidth, measuredHeight);
    // headerHeight is assigned inside the layout call, so this is the only place it changes.
    header.layout(0, 0, header.getMeasuredWidth(), headerHeight = header.getMeasuredHeight());
  }

  public StickyHeaderDecoration(StickyHeaderAdapter headerAdapter) {
    this.headerAdapter = headerAdapter;
  }

  @Override
  public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    super.onDrawOver(canvas, parent, state);
    // Child 0 is the topmost attached view, whose section header gets pinned.
    final View topChild = parent.getChildAt(0);
    if (null == topChild) {
      // No child is visible in this recyclerView, so no drawing required.
      return;
    }

    final int topChildPosition = parent.getChildAdapterPosition(topChild);

    if (topChildPosition == RecyclerView.NO_POSITION) {
      // Nothing to draw if the child position is unknown.
      return;
    }

    // Holds the position of its current header
    final int headerPos = headerAdapter.getHeaderPositionForItem(topChildPosition);
    // Inflate the header view for the given position
    final View header = inflateHeader(headerPos, parent);
    measureHeader(parent, header);
    // Check for next child attached to the RecyclerView which is pushing this Header view out
    final View nextHeader = findStickyChild(parent, header.getBottom(), headerPos);
    // If the next child is a header, translate the canvas so it pushes the current header out.
    // Otherwise, draw the header without any translation.
    if (null == nextHeader || !headerAdapter.isHeader(
        parent.getChildAdapterPosition(nextHeader))) {
      drawHeader(canvas, header);
    } else {
      drawPushedHeader(canvas, header, nextHeader);
    }
  }
}
