package app.talvelor.bike.ui.ltr.interfaces;

/**
 * Marker interface with no methods.
 */
public interface YMaxIntroCallback {
}
