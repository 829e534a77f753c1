/*
 * Handles a key-sharing switch for one row of MySharedKeyAdapter. Each change logs an analytics
 * event and writes "active" or "inactive" into the item at the holder's current position. It then
 * asks the adapter to rebind that row and passes the captured MyWynnShared and the new state to
 * the adapter's onAccessChanged callback.
 */
package app.talvelor.bike.ui.wynn.adapters;

import android.widget.CompoundButton;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.models.key_sharing.MyWynnShared;

public final class SharedKeyToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MySharedKeyAdapter keyAdapter;

    public final MySharedKeyAdapter.DefaultViewHolder holder;

    public final MyWynnShared wynnShared;

    public SharedKeyToggleListener(
            MySharedKeyAdapter keyAdapter,
            MySharedKeyAdapter.DefaultViewHolder holder,
            MyWynnShared wynnShared
    ) {
        this.keyAdapter = keyAdapter;
        this.holder = holder;
        this.wynnShared = wynnShared;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        YuluConsumerApplication
                .getInstance()
                .logEvent("WYNN-KEY-SHARING_KEY_TOGGLE");

        // The position is read when the switch changes, not when the listener is built, so the
        // status lands on the row the holder shows at that moment.
        keyAdapter.items.get(holder.getBindingAdapterPosition())
                .setStatus(isChecked ? "active" : "inactive");
        keyAdapter.notifyItemChanged(holder.getBindingAdapterPosition());
        // The callback gets the MyWynnShared captured at construction, while the status update
        // above goes through the item looked up by position.
        keyAdapter.onAccessChanged.invoke(wynnShared, isChecked);
    }
}
