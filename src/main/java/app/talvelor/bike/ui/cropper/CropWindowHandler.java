package app.talvelor.bike.ui.cropper;

import android.graphics.RectF;

/**
 * Holds the crop window's rectangle (in view coordinates) and its size limits, and tells which
 * edge, corner or the centre a touch grabs.
 */
final class CropWindowHandler {

    private final RectF rect = new RectF();

    /** The window's size limits on screen. */
    float minCropWindowWidth;
    float minCropWindowHeight;
    float maxCropWindowWidth;
    float maxCropWindowHeight;

    /** The result's size limits, in pixels of the source image. */
    float minCropResultWidth;
    float minCropResultHeight;
    float maxCropResultWidth;
    float maxCropResultHeight;

    /** Source-image pixels per view pixel, across and down. */
    float scaleFactorWidth = 1;
    float scaleFactorHeight = 1;

    RectF getRect() {
        return new RectF(rect);
    }

    void setRect(RectF newRect) {
        rect.set(newRect);
    }

    void setInitialAttributeValues(CropImageOptions options) {
        minCropWindowWidth = options.minCropWindowWidth;
        minCropWindowHeight = options.minCropWindowHeight;
        minCropResultWidth = options.minCropResultWidth;
        minCropResultHeight = options.minCropResultHeight;
        maxCropResultWidth = options.maxCropResultWidth;
        maxCropResultHeight = options.maxCropResultHeight;
    }

    void setCropWindowLimits(float maxWidth, float maxHeight, float scaleFactorWidth, float scaleFactorHeight) {
        maxCropWindowWidth = maxWidth;
        maxCropWindowHeight = maxHeight;
        this.scaleFactorWidth = scaleFactorWidth;
        this.scaleFactorHeight = scaleFactorHeight;
    }

    /**
     * The handler for a touch at (x, y): a corner or an edge within targetRadius of it, the centre
     * inside the window, or null when the touch misses the window.
     */
    CropWindowMoveHandler getMoveHandler(float x, float y, float targetRadius) {
        CropWindowMoveHandler.Type type = null;
        boolean nearLeft = Math.abs(x - rect.left) <= targetRadius;
        boolean nearRight = Math.abs(x - rect.right) <= targetRadius;
        boolean nearTop = Math.abs(y - rect.top) <= targetRadius;
        boolean nearBottom = Math.abs(y - rect.bottom) <= targetRadius;
        boolean withinX = x > rect.left - targetRadius && x < rect.right + targetRadius;
        boolean withinY = y > rect.top - targetRadius && y < rect.bottom + targetRadius;
        if (nearLeft && nearTop) {
            type = CropWindowMoveHandler.Type.TOP_LEFT;
        } else if (nearRight && nearTop) {
            type = CropWindowMoveHandler.Type.TOP_RIGHT;
        } else if (nearLeft && nearBottom) {
            type = CropWindowMoveHandler.Type.BOTTOM_LEFT;
        } else if (nearRight && nearBottom) {
            type = CropWindowMoveHandler.Type.BOTTOM_RIGHT;
        } else if (rect.contains(x, y) && !(nearLeft || nearRight || nearTop || nearBottom)) {
            type = CropWindowMoveHandler.Type.CENTER;
        } else if (nearLeft && withinY) {
            type = CropWindowMoveHandler.Type.LEFT;
        } else if (nearTop && withinX) {
            type = CropWindowMoveHandler.Type.TOP;
        } else if (nearRight && withinY) {
            type = CropWindowMoveHandler.Type.RIGHT;
        } else if (nearBottom && withinX) {
            type = CropWindowMoveHandler.Type.BOTTOM;
        } else if (rect.contains(x, y)) {
            type = CropWindowMoveHandler.Type.CENTER;
        }
        return type != null ? new CropWindowMoveHandler(type, this, x, y) : null;
    }
}
