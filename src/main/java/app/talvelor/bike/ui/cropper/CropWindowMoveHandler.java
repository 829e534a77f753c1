package app.talvelor.bike.ui.cropper;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Handler to update crop window according to user move.
 */
final class CropWindowMoveHandler {

  private static final Matrix sMatrix = new Matrix();

  /** The 8 edge and center types */
  public enum Type {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    CENTER
  }

  /** The edge/center Type this CropWindowMoveHandler is updating. */
  public final Type type;

  /** Minimum width to maintain when moving edge */
  public final float minWidth;

  /** Minimum height to maintain when moving edge */
  public final float minHeight;

  /** Maximum width to maintain when moving edge */
  public final float maxWidth;

  /** Maximum height to maintain when moving edge */
  public final float maxHeight;

  /**
   * Holds the x and y offset between the exact touch location and the exact handle location that is
   * activated.
   */
  public final PointF touchOffset = new PointF();

  /**
   * @param type The Type is the type of Edge or Center that is being moved.
   * @param cropWindowHandler the handler holding the current crop window and its size limits
   * @param touchX the x-coordinate of the user touch event
   * @param touchY the y-coordinate of the user touch event
   */
  public CropWindowMoveHandler(
      final Type type, final CropWindowHandler cropWindowHandler, final float touchX, final float touchY) {

    this.type = type;

    // Each minimum is the stricter of the on-screen limit and the result limit divided by the
    // scale factor. For example, minCropWindowWidth 100 with minCropResultWidth 400 and
    // scaleFactorWidth 2 gives 200.
    minWidth = Math.max(cropWindowHandler.minCropWindowWidth, cropWindowHandler.minCropResultWidth / cropWindowHandler.scaleFactorWidth);
    minHeight = Math.max(cropWindowHandler.minCropWindowHeight, cropWindowHandler.minCropResultHeight / cropWindowHandler.scaleFactorHeight);
    // Each maximum is the smaller of the two caps. For example, maxCropWindowWidth 1000 with
    // maxCropResultWidth 3000 and scaleFactorWidth 2 gives 1000.
    maxWidth = Math.min(cropWindowHandler.maxCropWindowWidth, cropWindowHandler.maxCropResultWidth / cropWindowHandler.scaleFactorWidth);
    maxHeight = Math.min(cropWindowHandler.maxCropWindowHeight, cropWindowHandler.maxCropResultHeight / cropWindowHandler.scaleFactorHeight);

    RectF cropRect = cropWindowHandler.getRect();
    float touchOffsetX=0, touchOffsetY=0;
    // touch + touchOffset equals the grabbed handle at construction. Pure edge types leave the
    // other axis at 0.
    switch (type) {
      case TOP_LEFT:
        touchOffsetX = cropRect.left - touchX;
        touchOffsetY = cropRect.top - touchY;
        break;
      case TOP_RIGHT:
        touchOffsetX = cropRect.right - touchX;
        touchOffsetY = cropRect.top - touchY;
        break;
      case BOTTOM_LEFT:
        touchOffsetX = cropRect.left - touchX;
        touchOffsetY = cropRect.bottom - touchY;
        break;
      case BOTTOM_RIGHT:
        touchOffsetX = cropRect.right - touchX;
        touchOffsetY = cropRect.bottom - touchY;
        break;
      case LEFT:
        touchOffsetX = cropRect.left - touchX;
        break;
      case TOP:
        touchOffsetY = cropRect.top - touchY;
        break;
      case RIGHT:
        touchOffsetX = cropRect.right - touchX;
        break;
      case BOTTOM:
        touchOffsetY = cropRect.bottom - touchY;
        break;
      case CENTER:
        touchOffsetX = cropRect.centerX() - touchX;
        touchOffsetY = cropRect.centerY() - touchY;
        break;
    }
    touchOffset.x=touchOffsetX;
    touchOffset.y=touchOffsetY;
  }

  /**
   * Keeps the height and center x and sets width = height * targetAspectRatio. For example, height
   * 100, ratio 1.5 and width 200 give width 150, inset 25 per side. The right check runs last, so
   * when the new width exceeds imageRect the right edges align.
   */
  public static void fitWidthToAspectRatio(
      final RectF globalCrop, final RectF imageRect, final float targetAspectRatio) {
    final float newWidth = globalCrop.height() * targetAspectRatio;
    final float halfDiffWidth = (globalCrop.width() - newWidth) / 2;
    globalCrop.inset(halfDiffWidth, 0);

    final float originalLeft = globalCrop.left;
    if (globalCrop.left < imageRect.left) {
      globalCrop.offset(imageRect.left - originalLeft, 0f);
    }

    final float originalRight = globalCrop.right;
    if (globalCrop.right > imageRect.right) {
      globalCrop.offset(imageRect.right - originalRight, 0f);
    }
  }

  /**
   * Vertical mirror of fitWidthToAspectRatio: width is kept and height becomes width /
   * targetAspectRatio. If the result is taller than imageRect, the bottoms align.
   */
  public static void fitHeightToAspectRatio(
      final RectF globalCrop, final RectF imageRect, final float targetAspectRatio) {

    final float newHeight = globalCrop.width() / targetAspectRatio;
    final float halfDiffHeight = (globalCrop.height() - newHeight) / 2;
    globalCrop.inset(0, halfDiffHeight);

    final float originalTop = globalCrop.top;
    if (globalCrop.top < imageRect.top) {
      globalCrop.offset(0f, imageRect.top - originalTop);
    }

    final float originalBottom = globalCrop.bottom;
    if (globalCrop.bottom > imageRect.bottom) {
      globalCrop.offset(0f, imageRect.bottom - originalBottom);
    }
  }

  /**
   * Left edge:
   *
   * <p>Moves the left edge to the given x-coordinate, snapping it to the image bounds and keeping
   * the width (and, with a fixed aspect ratio, the resulting height) within the allowed limits.
   */
  public final void updateLeftEdge(
      final RectF cropRect,
      float left,
      final RectF bounds,
      final float snapMargin,
      final float aspectRatio,
      final boolean topSet,
      final boolean bottomSet) {

    // A negative x is damped toward 0 by 1.05, and touchOffset.x grows by the damped amount / 1.1.
    // For example, -21 becomes -20 and the offset rises by about 18.2.
    if (left < 0) {
      // Dampen the move past the image edge
      left /= 1.05f;
      touchOffset.x -= left / 1.1f;
    }
    // Past bounds.left the offset also changes by half the overshoot, so both adjustments can
    // apply to one move.
    if (left < bounds.left) {
      touchOffset.x -= (left - bounds.left) / 2f;
    }

    // If close to the edge
    final float leftDiff = left - bounds.left;
    // A negative diff means the edge is left of the bound, so it snaps too.
    if (leftDiff < snapMargin) {
      left = bounds.left;
    }

    // Keep the width within the min/max limits
    if (cropRect.right - left < minWidth) {
      left = cropRect.right - minWidth;
    }
    if (cropRect.right - left > maxWidth) {
      left = cropRect.right - maxWidth;
    }

    // The width clamp can push left past bounds.left. Snapping again makes the bound win over
    // minWidth.
    if (left - bounds.left < snapMargin) {
      left = bounds.left;
    }

    // aspectRatio is width / height, and a value of 0 or below means free-form. For example, right
    // 500, left 200 and ratio 1.5 imply height 200.
    if (aspectRatio > 0) { // fixed aspect ratio
      // Keep the height that follows from the aspect ratio within the limits and the bounds.
      float newHeight = (cropRect.right - left) / aspectRatio;
      if (newHeight < minHeight) {
        // Increasing the width for the new height.
        left = Math.max(bounds.left, cropRect.right - minHeight * aspectRatio);
        newHeight = (cropRect.right - left) / aspectRatio;
      }
      if (newHeight > maxHeight) {
        // Reducing the width for the new height.
        left = Math.max(bounds.left, cropRect.right - maxHeight * aspectRatio);
        newHeight = (cropRect.right - left) / aspectRatio;
      }
      // With top and bottom both pinned, the width is capped at bounds height * ratio. For
      // example, 300 * 2 allows at most 600 from right.
      if (topSet && bottomSet) {
        // The height may not exceed the bounds height.
        left = Math.max(left, Math.max(bounds.left, cropRect.right - bounds.height() * aspectRatio));
      } else {
        // Based on the new height at the point do not exceed the top
        if (topSet) {
          // The top moves, so the new top is bottom - newHeight. If it crosses bounds.top, the
          // width shrinks to the room above bottom.
          final float topLimit = cropRect.bottom - newHeight;
          if (topLimit < bounds.top) {
            left = Math.max(bounds.left, cropRect.right - (cropRect.bottom - bounds.top) * aspectRatio);
            newHeight = (cropRect.right - left) / aspectRatio;
          }
        }
        if (bottomSet) {
          final float bottomLimit = cropRect.top + newHeight;
          if (bottomLimit > bounds.bottom) {
            // Math.max with left can only shrink the width further.
            left = Math.max(left, Math.max(bounds.left, cropRect.right - (bounds.bottom - cropRect.top) * aspectRatio));
          }
        }
      }
    }
    // Only left is written. Top and bottom stay unchanged even when the ratio implies a new
    // height.
    cropRect.left = left;
  }

  /**
   * Right edge:
   *
   * <p>Moves the right edge to the given x-coordinate, snapping it to the image bounds and keeping
   * the width (and, with a fixed aspect ratio, the resulting height) within the allowed limits.
   */
  public final void updateRightEdge(
      final RectF cropRect,
      float right,
      final RectF bounds,
      final int imageWidth,
      final float snapMargin,
      final float aspectRatio,
      final boolean topSet,
      final boolean bottomSet) {

    // Mirror of the left-edge damping beyond imageWidth. For example, with imageWidth 1000, 1021
    // becomes 1020 and the offset falls by about 18.2.
    if (right > imageWidth) {
      // Dampen the move past the image edge
      right = imageWidth + (float) (right - imageWidth) / 1.05f;
      touchOffset.x -= (float) (right - imageWidth) / 1.1f;
    }
    if (right > bounds.right) {
      touchOffset.x -= (float) (right - bounds.right) / 2f;
    }

    // If close to the edge
    final float rightDiff = bounds.right - right;
    // Also snaps when right is already beyond bounds.right.
    if (rightDiff < snapMargin) {
      right = bounds.right;
    }

    // Keep the width within the min/max limits
    if (right - cropRect.left < minWidth) {
      right = cropRect.left + minWidth;
    }
    if (right - cropRect.left > maxWidth) {
      right = cropRect.left + maxWidth;
    }

    // The second snap makes bounds.right win over minWidth.
    if (bounds.right - right < snapMargin) {
      right = bounds.right;
    }

    if (aspectRatio > 0) { // fixed aspect ratio
      // Keep the height that follows from the aspect ratio within the limits and the bounds.
      float newHeight = (float) (right - cropRect.left) / aspectRatio;
      if (newHeight < minHeight) {
        // Increasing the width for the new height.
        right = Math.min(bounds.right, cropRect.left + minHeight * aspectRatio);
        newHeight = (right - cropRect.left) / aspectRatio;
      }
      if (newHeight > maxHeight) {
        // Reducing the width for the new height.
        right = Math.min(bounds.right, cropRect.left + maxHeight * aspectRatio);
        newHeight = (right - cropRect.left) / aspectRatio;
      }
      if (topSet && bottomSet) {
        // The height may not exceed the bounds height.
        right = Math.min(right, Math.min(bounds.right, cropRect.left + bounds.height() * aspectRatio));
      } else {
        // Based on the new height at the point do not exceed the top
        if (topSet) {
          final float topLimit = cropRect.bottom - newHeight;
          if (topLimit < bounds.top) {
            right = Math.min(bounds.right, cropRect.left + (cropRect.bottom - bounds.top) * aspectRatio);
            newHeight = (right - cropRect.left) / aspectRatio;
          }
        }
        if (bottomSet) {
          final float bottomLimit = cropRect.top + newHeight;
          if (bottomLimit > bounds.bottom) {
            right = Math.min(right, Math.min(bounds.right, cropRect.left + (bounds.bottom - cropRect.top) * aspectRatio));
          }
        }
      }
    }
    // Only right is written here.
    cropRect.right = right;
  }

  /**
   * Top edge:
   *
   * <p>Moves the top edge to the given y-coordinate, snapping it to the image bounds and keeping
   * the height (and, with a fixed aspect ratio, the resulting width) within the allowed limits.
   */
  public final void updateTopEdge(
      final RectF cropRect,
      float top,
      final RectF bounds,
      final float snapMargin,
      final float aspectRatio,
      final boolean leftSet,
      final boolean rightSet) {

    // Same damping as the left edge, applied to y.
    if (top < 0) {
      // Dampen the move past the image edge
      top /= 1.05f;
      touchOffset.y -= top / 1.1f;
    }
    if (top < bounds.top) {
      touchOffset.y -= (top - bounds.top) / 2f;
    }

    final float topDiff = top - bounds.top;
    // Snaps within snapMargin or when above bounds.top.
    if (topDiff < snapMargin) {
      top = bounds.top;
    }

    // Keep the height within the min/max limits
    if (cropRect.bottom - top < minHeight) {
      top = cropRect.bottom - minHeight;
    }
    if (cropRect.bottom - top > maxHeight) {
      top = cropRect.bottom - maxHeight;
    }

    // The second snap makes bounds.top win over minHeight.
    if (top - bounds.top < snapMargin) {
      top = bounds.top;
    }

    // Adjust the resulting width to insure we meet min required width
    if (aspectRatio > 0) {

      // For example, height 200 and ratio 1.5 give width 300.
      float newWidth = (cropRect.bottom - top) * aspectRatio;

      if (newWidth < minWidth) {
        // Increasing the height for the new width.
        top = Math.max(bounds.top, cropRect.bottom - minWidth / aspectRatio);
        newWidth = (cropRect.bottom - top) * aspectRatio;
      }
      if (newWidth > maxWidth) {
        // Reducing the height for the new width.
        top = Math.max(bounds.top, cropRect.bottom - maxWidth / aspectRatio);
        newWidth = (cropRect.bottom - top) * aspectRatio;
      }

      if (leftSet && rightSet) {
        // The width may not exceed the bounds width.
        top = Math.max(top, Math.max(bounds.top, cropRect.bottom - bounds.width() / aspectRatio));
      } else {
        if (leftSet) {
          final float leftLimit = cropRect.right - newWidth;
          if (leftLimit < bounds.left) {
            top = Math.max(bounds.top, cropRect.bottom - (cropRect.right - bounds.left) / aspectRatio);
            newWidth = (cropRect.bottom - top) * aspectRatio;
          }
        }
        if (rightSet) {
          final float rightLimit = cropRect.left + newWidth;
          if (rightLimit > bounds.right) {
            top = Math.max(top, Math.max(bounds.top, cropRect.bottom - (bounds.right - cropRect.left) / aspectRatio));
          }
        }
      }
    }

    // Only top is written here.
    cropRect.top = top;
  }

  /**
   * Bottom edge:
   *
   * <p>Moves the bottom edge to the given y-coordinate, snapping it to the image bounds and keeping
   * the height (and, with a fixed aspect ratio, the resulting width) within the allowed limits.
   */
  public final void updateBottomEdge(
      final RectF cropRect,
      final float bottom,
      final RectF bounds,
      final int imageHeight,
      final float snapMargin,
      final float aspectRatio,
      final boolean leftSet,
      final boolean rightSet) {

    // The parameter is final, so adjustments go to this copy.
    float bottomLocal = bottom;

    // Mirror of the right-edge damping, using imageHeight.
    if (bottomLocal > imageHeight) {
      // Dampen the move past the image edge
      bottomLocal = imageHeight + (float) (bottomLocal - imageHeight) / 1.05f;
      touchOffset.y -= (float) (bottomLocal - imageHeight) / 1.1f;
    }
    if (bottomLocal > bounds.bottom) {
      touchOffset.y -= (float) (bottomLocal - bounds.bottom) / 2f;
    }

    // If close to the edge
    final float bottomDiff = bounds.bottom - bottomLocal;
    if (bottomDiff < snapMargin) {
      bottomLocal = bounds.bottom;
    }

    // Keep the height within the min/max limits
    if (bottomLocal - cropRect.top < minHeight) {
      bottomLocal = cropRect.top + minHeight;
    }
    if (bottomLocal - cropRect.top > maxHeight) {
      bottomLocal = cropRect.top + maxHeight;
    }

    // The second snap makes bounds.bottom win over minHeight.
    if (bounds.bottom - bottomLocal < snapMargin) {
      bottomLocal = bounds.bottom;
    }

    // Set the bottom coordinate such that the aspect ratio is maintained
    if (aspectRatio > 0) {
      // Adjust the resulting height to insure we meet
      // min required width
      float newWidth = (bottomLocal - cropRect.top) * aspectRatio;
      if (newWidth < minWidth) {
        // Increasing the height for the new width.
        bottomLocal = Math.min(bounds.bottom, cropRect.top + minWidth / aspectRatio);
        newWidth = (bottomLocal - cropRect.top) * aspectRatio;
      }
      if (newWidth > maxWidth) {
        // Reducing the height for the new width.
        bottomLocal = Math.min(bounds.bottom, cropRect.top + maxWidth / aspectRatio);
        newWidth = (bottomLocal - cropRect.top) * aspectRatio;
      }

      if (leftSet && rightSet) {
        // If both sides are set then from the height calculate width,
        // If width exceeds boundary limits adjust the height again.
        bottomLocal = Math.min(bottomLocal, Math.min(bounds.bottom, cropRect.top + bounds.width() / aspectRatio));
      } else {
        if (leftSet) {
          final float leftLimit = cropRect.right - newWidth;
          if (leftLimit < bounds.left) {
            bottomLocal = Math.min(bounds.bottom, cropRect.top + (cropRect.right - bounds.left) / aspectRatio);
            newWidth = (bottomLocal - cropRect.top) * aspectRatio;
          }
        }
        if (rightSet) {
          final float rightLimit = cropRect.left + newWidth;
          if (rightLimit > bounds.right) {
            bottomLocal = Math.min(bottomLocal, Math.min(bounds.bottom, cropRect.top + (bounds.right - cropRect.left) / aspectRatio));
          }
        }
      }
    }
    // Only bottom is written here.
    cropRect.bottom = bottomLocal;
  }
}
