/*
 * Hosts one SurfaceView and sizes it to cover the whole view at a fixed preview aspect ratio,
 * 240x320 in portrait and 320x240 otherwise. The overflow is split evenly between both sides, so
 * the centre of the surface lines up with the centre of this view. A SurfaceHolder callback is
 * registered on the surface when the view is built.
 */
package app.talvelor.bike.util.qrcodelib.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

public class CameraSourcePreview extends ViewGroup {
  public final Context context;
  public final SurfaceView surfaceView;

  public CameraSourcePreview(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    surfaceView = new SurfaceView(context);
    surfaceView.getHolder().addCallback(new SurfaceCallback());
    addView(surfaceView);
  }

  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    int previewHeight;
    int previewWidth;
    // Configuration orientation 1 is portrait and 2 is landscape. Portrait swaps the preview to a
    // tall 240x320 shape, and any other value, including undefined, falls back to the wide shape.
    switch (context.getResources().getConfiguration().orientation) {
      case 1:
        previewWidth = 240;
        previewHeight = 320;
        break;
      case 2:
        previewWidth = 320;
        previewHeight = 240;
        break;
      default:
        previewWidth = 320;
        previewHeight = 240;
        break;
    }
    int width = right - left;
    int height = bottom - top;
    int previewLeft = 0;
    int previewTop = 0;
    // Scale the preview size so it covers the view, centring the part that overflows
    float widthRatio = width / (float) previewWidth;
    float heightRatio = height / (float) previewHeight;
    // The larger ratio wins, so the preview fills the view with no gaps. For example, a 1080x1920
    // portrait view gives ratios 4.5 and 6.0, so the else branch runs: width becomes 240*6 = 1440
    // and previewLeft becomes (1440-1080)/2 = 180.
    if (widthRatio > heightRatio) {
      // previewTop briefly holds the unscaled height, so that half of the overflow can be found
      // once height has been scaled.
      previewTop = height;
      height = (int) (previewHeight * widthRatio);
      previewTop = (height - previewTop) / 2;
    } else {
      previewLeft = width;
      width = (int) (previewWidth * heightRatio);
      previewLeft = (width - previewLeft) / 2;
    }
    for (int x = 0; x < this.getChildCount(); x++) {
      // Negative offsets shift each child left and up by half the overflow. Continuing the
      // example, the child spans -180 to 1260 horizontally and 0 to 1920 vertically, relative to
      // this parent.
      getChildAt(x).layout(-1 * previewLeft, -1 * previewTop, width - previewLeft, height - previewTop);
    }
  }

  public class SurfaceCallback implements SurfaceHolder.Callback {

    @Override
    public final void surfaceCreated(SurfaceHolder surface) {
      CameraSourcePreview.this.getClass();
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surface) {
      CameraSourcePreview.this.getClass();
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }
  }
}
