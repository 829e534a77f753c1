package app.talvelor.bike.interfaces;

/**
 * Single-method callback that is invoked with no data when work completes.
 */
public interface Listener {
    void onComplete();
}
