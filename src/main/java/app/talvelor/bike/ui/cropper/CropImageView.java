/*
 * Fits a bitmap inside the view, keeping its proportions and centring it, and lays a crop window
 * over it whose rectangle lives in a CropWindowHandler in view coordinates. resetCropWindow
 * recomputes the drawn image rectangle and the starting window whenever the options, the bitmap or
 * the view size change. A touch-down asks the handler which part is grabbed, each move reshapes
 * the window through that CropWindowMoveHandler, and up or cancel releases it. onDraw and
 * getCroppedImage both read imageRect and the window, so the cut matches what is shown on screen.
 */
package app.talvelor.bike.ui.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows an image fitted in the view with a crop window over it. The window's edges, corners and
 * centre are dragged by touch; getCroppedImage() cuts the window's part out of the image.
 */
public class CropImageView extends View {

    /** When the guidelines (the rule-of-thirds lines) are drawn in the crop window. */
    public enum Guidelines {
        OFF,
        /**
         * ON_TOUCH shows the lines only while a drag is under way, which onDraw tells from
         * moveHandler being non-null.
         */
        ON_TOUCH,
        ON
    }

    /** The crop window's shape; an oval crop keeps the pixels outside the oval transparent. */
    public enum CropShape {
        RECTANGLE,
        OVAL
    }

    /** The outcome of a crop: the saved image's uri, or the error that stopped it. */
    public static class CropResult {
        public final Uri originalUri;
        public final Uri uri;
        public final Exception error;

        public CropResult(Uri originalUri, Uri uri, Exception error) {
            this.originalUri = originalUri;
            this.uri = uri;
            this.error = error;
        }

        /**
         * Depends only on error; uri is not checked here.
         */
        public boolean isSuccessful() {
            return error == null;
        }
    }

    /**
     * getRect hands out a copy, so any change made to it must be written back with setRect.
     */
    private final CropWindowHandler cropWindowHandler = new CropWindowHandler();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint();
    /**
     * Where the bitmap is drawn, in view pixels; only resetCropWindow sets it.
     */
    private final RectF imageRect = new RectF();
    private final Path path = new Path();

    private CropImageOptions options = new CropImageOptions();
    private Bitmap bitmap;
    /**
     * Non-null only between a touch-down that grabbed the window and the following up or cancel.
     */
    private CropWindowMoveHandler moveHandler;
    private float touchRadius;
    private float snapRadius;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Scaled by screen density; at density 2 a touch within 48 pixels of an edge or corner
        // grabs it.
        touchRadius = 24 * density;
        snapRadius = 3 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3 * density);
        borderPaint.setColor(Color.WHITE);
        guidelinePaint.setStyle(Paint.Style.STROKE);
        guidelinePaint.setStrokeWidth(1 * density);
        // Alpha 0xAA over white gives semi-transparent lines; the background paint dims with alpha
        // 0x99 black.
        guidelinePaint.setColor(0xAAFFFFFF);
        backgroundPaint.setColor(0x99000000);
    }

    public void setOptions(CropImageOptions options) {
        this.options = options;
        // Limits are copied before the reset, which reads options.fixAspectRatio to shape the new
        // window.
        cropWindowHandler.setInitialAttributeValues(options);
        resetCropWindow();
    }

    public void setGuidelines(Guidelines guidelines) {
        options.guidelines = guidelines;
        invalidate();
    }

    public void setCropShape(CropShape cropShape) {
        options.cropShape = cropShape;
        invalidate();
    }

    public CropShape getCropShape() {
        return options.cropShape;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetCropWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The view's size is first known here; before it, getWidth() is 0 and a reset only
        // redraws.
        resetCropWindow();
    }

    /** Fits the image in the view and puts the window over the whole image (inset a little). */
    private void resetCropWindow() {
        // With no bitmap or no size there is nothing to fit, so the window is left as it was.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            invalidate();
            return;
        }
        // Example: a 4000x3000 bitmap in a 1080x1920 view gives scale min(0.27, 0.64) = 0.27, a
        // drawn size of 1080x810, left 0 and top (1920-810)/2 = 555.
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float drawnWidth = bitmap.getWidth() * scale;
        float drawnHeight = bitmap.getHeight() * scale;
        float left = (getWidth() - drawnWidth) / 2f;
        float top = (getHeight() - drawnHeight) / 2f;
        imageRect.set(left, top, left + drawnWidth, top + drawnHeight);
        // The window may grow to the whole drawn image; 1/scale is how many source pixels each
        // view pixel covers.
        cropWindowHandler.setCropWindowLimits(drawnWidth, drawnHeight, 1f / scale, 1f / scale);
        RectF window = new RectF(imageRect);
        // Insetting by 10% on each side leaves a window 80% of each dimension, 864x648 in the
        // example.
        window.inset(drawnWidth * 0.1f, drawnHeight * 0.1f);
        if (options.fixAspectRatio) {
            // The height is fitted to the ratio first; if that makes the window taller than the
            // image, the width is fitted instead.
            CropWindowMoveHandler.fitHeightToAspectRatio(window, imageRect, aspectRatio());
            if (window.height() > imageRect.height()) {
                CropWindowMoveHandler.fitWidthToAspectRatio(window, imageRect, aspectRatio());
            }
        }
        cropWindowHandler.setRect(window);
        invalidate();
    }

    private float aspectRatio() {
        // -1 marks "no fixed ratio"; move() tests ratio > 0. A 16:9 setting gives 1.78.
        return options.fixAspectRatio ? (float) options.aspectRatioX / options.aspectRatioY : -1f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
        RectF window = cropWindowHandler.getRect();
        // Dim the image outside the window.
        path.reset();
        // With even-odd filling, the area inside both the image and the window is left unfilled,
        // so only the ring outside the window is dimmed.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(imageRect, Path.Direction.CW);
        if (options.cropShape == CropShape.OVAL) {
            path.addOval(window, Path.Direction.CW);
        } else {
            path.addRect(window, Path.Direction.CW);
        }
        canvas.drawPath(path, backgroundPaint);
        boolean showGuidelines = options.guidelines == Guidelines.ON
                || (options.guidelines == Guidelines.ON_TOUCH && moveHandler != null);
        if (showGuidelines) {
            // Two vertical and two horizontal lines at one and two thirds of the window.
            float thirdWidth = window.width() / 3f;
            float thirdHeight = window.height() / 3f;
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(window.left + thirdWidth * i, window.top, window.left + thirdWidth * i, window.bottom, guidelinePaint);
                canvas.drawLine(window.left, window.top + thirdHeight * i, window.right, window.top + thirdHeight * i, guidelinePaint);
            }
        }
        if (options.cropShape == CropShape.OVAL) {
            canvas.drawOval(window, borderPaint);
        } else {
            canvas.drawRect(window, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the event go to other views.
        if (!isEnabled() || bitmap == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A null handler means the touch missed the window; returning false for the down
                // event means the rest of that gesture is not delivered here.
                moveHandler = cropWindowHandler.getMoveHandler(event.getX(), event.getY(), touchRadius);
                if (moveHandler != null) {
                    // Keeps a scrolling parent from taking the drag away mid-gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    invalidate();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (moveHandler != null) {
                    move(event.getX(), event.getY());
                    invalidate();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (moveHandler != null) {
                    // Clearing the handler hides ON_TOUCH guidelines on the next draw.
                    moveHandler = null;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    invalidate();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /** Moves the grabbed edge, corner or the whole window to the touch point. */
    private void move(float x, float y) {
        CropWindowMoveHandler handler = moveHandler;
        RectF rect = cropWindowHandler.getRect();
        // The handler's touch offset shifts the finger position onto the grabbed edge or centre.
        float adjX = x + handler.touchOffset.x;
        float adjY = y + handler.touchOffset.y;
        float ratio = aspectRatio();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        switch (handler.type) {
            case CENTER: {
                float dx = adjX - rect.centerX();
                float dy = adjY - rect.centerY();
                // Each delta is clamped so the window stays inside the image; with rect.left 100,
                // imageRect.left 50 and dx -80, dx becomes -50.
                if (rect.left + dx < imageRect.left) dx = imageRect.left - rect.left;
                if (rect.right + dx > imageRect.right) dx = imageRect.right - rect.right;
                if (rect.top + dy < imageRect.top) dy = imageRect.top - rect.top;
                if (rect.bottom + dy > imageRect.bottom) dy = imageRect.bottom - rect.bottom;
                rect.offset(dx, dy);
                break;
            }
            case TOP_LEFT:
                // A corner moves its two edges one after the other; the flags passed differ per
                // corner and edge, and right and bottom edges also get the view's width or height.
                handler.updateTopEdge(rect, adjY, imageRect, snapRadius, ratio, true, false);
                handler.updateLeftEdge(rect, adjX, imageRect, snapRadius, ratio, true, false);
                break;
            case TOP_RIGHT:
                handler.updateTopEdge(rect, adjY, imageRect, snapRadius, ratio, false, true);
                handler.updateRightEdge(rect, adjX, imageRect, viewWidth, snapRadius, ratio, true, false);
                break;
            case BOTTOM_LEFT:
                handler.updateBottomEdge(rect, adjY, imageRect, viewHeight, snapRadius, ratio, true, false);
                handler.updateLeftEdge(rect, adjX, imageRect, snapRadius, ratio, false, true);
                break;
            case BOTTOM_RIGHT:
                handler.updateBottomEdge(rect, adjY, imageRect, viewHeight, snapRadius, ratio, false, true);
                handler.updateRightEdge(rect, adjX, imageRect, viewWidth, snapRadius, ratio, false, true);
                break;
            case LEFT:
                handler.updateLeftEdge(rect, adjX, imageRect, snapRadius, ratio, true, true);
                break;
            case TOP:
                handler.updateTopEdge(rect, adjY, imageRect, snapRadius, ratio, true, true);
                break;
            case RIGHT:
                handler.updateRightEdge(rect, adjX, imageRect, viewWidth, snapRadius, ratio, true, true);
                break;
            case BOTTOM:
                handler.updateBottomEdge(rect, adjY, imageRect, viewHeight, snapRadius, ratio, true, true);
                break;
        }
        // Once an edge has moved, the other dimension is refitted to the ratio: top and bottom
        // drags change the height, so the width follows; all other drags refit the height.
        if (ratio > 0 && handler.type != CropWindowMoveHandler.Type.CENTER) {
            if (handler.type == CropWindowMoveHandler.Type.TOP || handler.type == CropWindowMoveHandler.Type.BOTTOM) {
                CropWindowMoveHandler.fitWidthToAspectRatio(rect, imageRect, ratio);
            } else {
                CropWindowMoveHandler.fitHeightToAspectRatio(rect, imageRect, ratio);
            }
        }
        // rect is a copy taken from getRect, so without this the move would be lost.
        cropWindowHandler.setRect(rect);
    }

    /** The part of the image under the crop window; with an oval window the corners are clear. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        RectF window = cropWindowHandler.getRect();
        // Source pixels per view pixel; in the example 4000 / 1080 ≈ 3.70, so a window edge 108
        // pixels right of the image starts 400 pixels into the bitmap.
        float scale = bitmap.getWidth() / imageRect.width();
        // The origin is clamped at 0 and the size at what remains of the bitmap, so rounding never
        // reaches past its edges.
        int left = Math.max(0, Math.round((window.left - imageRect.left) * scale));
        int top = Math.max(0, Math.round((window.top - imageRect.top) * scale));
        int width = Math.min(bitmap.getWidth() - left, Math.round(window.width() * scale));
        int height = Math.min(bitmap.getHeight() - top, Math.round(window.height() * scale));
        // A window that maps to no whole pixel gives null rather than an empty bitmap.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, width, height);
        if (options.cropShape != CropShape.OVAL) {
            return cropped;
        }
        // ARGB_8888 carries alpha, so the area outside the oval can stay transparent.
        Bitmap oval = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(oval);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, width, height), paint);
        // SRC_IN keeps the cropped pixels only where the oval was drawn; everywhere else stays
        // clear.
        paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(cropped, 0, 0, paint);
        return oval;
    }
}
