/*
 * Binding for the active saver packs holder: the constructor looks up the required pack-name text
 * view by id in the given item view, and unbind throws IllegalStateException without clearing
 * anything.
 */
package app.talvelor.bike.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActiveSaverPacksListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ActiveSaverPacksListAdapter$ViewHolder_ViewBinding(final ActiveSaverPacksListAdapter$ViewHolder target, View view) {
        AppCompatTextView tvPackName = Utils.findRequiredViewAsType(view, R.id.tvPackName, "field 'tvPackName'", AppCompatTextView.class);
        // The holder has no field to receive the view, so binding always fails here.
        throw null;
    }

    @Override
    public final void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
