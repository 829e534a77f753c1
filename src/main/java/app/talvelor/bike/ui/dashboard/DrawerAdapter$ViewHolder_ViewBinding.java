/*
 * Binds the drawer view holder's header image: the constructor looks up the optional image view by
 * its resource id in the source view, and unbind always throws IllegalStateException saying
 * bindings are already cleared.
 */
package app.talvelor.bike.ui.dashboard;

import android.view.View;
import android.widget.ImageView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DrawerAdapter$ViewHolder_ViewBinding implements Unbinder {

    public DrawerAdapter$ViewHolder_ViewBinding(DrawerAdapter$ViewHolder target, View source) {
        ImageView view = Utils.findOptionalViewAsType(source, R.id.had_profile_picture, "field 'ivHeaderImage'", ImageView.class);
        throw null;
    }

    @Override
    public final void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
