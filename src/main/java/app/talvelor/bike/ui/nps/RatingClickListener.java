package app.talvelor.bike.ui.nps;

/**
 * Declares no methods and works only as a type for the adapter's listener.
 */
public interface RatingClickListener {
}
