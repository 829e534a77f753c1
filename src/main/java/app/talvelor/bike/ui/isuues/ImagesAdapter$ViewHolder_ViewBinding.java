/*
 * Wires an ImagesAdapter.ViewHolder's image and remove fields to the views with those ids inside a
 * row, and unbind clears them again. Both lookups are optional, so a row layout lacking either id
 * leaves that field null instead of failing the bind.
 */
package app.talvelor.bike.ui.isuues;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ImagesAdapter$ViewHolder_ViewBinding implements Unbinder {
   public ImagesAdapter.ViewHolder target;

   @UiThread
   public ImagesAdapter$ViewHolder_ViewBinding(ImagesAdapter.ViewHolder target, View source) {
      this.target = target;
      target.image = Utils.findOptionalViewAsType(source, R.id.iii_image, "field 'image'", ImageView.class);
      target.remove = Utils.findOptionalViewAsType(source, R.id.iii_remove, "field 'remove'", AppCompatImageView.class);
   }

   @CallSuper
   @Override
   public void unbind() {
      ImagesAdapter.ViewHolder target = this.target;
      // A second unbind call lands here, because the first one already nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;
      target.image = null;
      target.remove = null;
   }
}
