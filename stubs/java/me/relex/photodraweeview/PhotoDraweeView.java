// Stands in for me.relex.photodraweeview.PhotoDraweeView (library me.relex:photodraweeview, not
// served on Maven Central): the zoomable Fresco image view; only what the compiled files use.
package me.relex.photodraweeview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the image at uri (Fresco loads it). */
    public void setPhotoUri(Uri uri, Context context) {
        setImageURI(uri, context);
    }
}
