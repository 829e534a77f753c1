package app.talvelor.bike.interfaces;

/**
 * Callback given the extra kilometres the user picked, as an int.
 */
public interface BuyExtraKmListener {

    public void onExtraKmSelected(int kmExtra);

}
