package app.talvelor.bike.ui.dashboard.destinationsearch.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Sends a screen's view handler its message from a worker thread; type picks the message:
 * 3 asks the confirm-zone screen to draw the destination zone markers.
 */
public final class ViewHandlerThread implements Runnable {
    public final Handler handler;
    public final int type;

    public ViewHandlerThread(Handler handler, int type) {
        this.handler = handler;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 3:
            default: {
                Bundle bundle = new Bundle();
                bundle.putBoolean("DRAW_DESTINATION_ZONE_MARKERS", true);
                Message message = new Message();
                message.setData(bundle);
                this.handler.sendMessage(message);
                break;
            }
        }
    }
}
