package app.talvelor.bike.interfaces;

/**
 * Told which service card of the home page was chosen.
 */
public interface HomePageServiceCardListener {
    void rentScooter(Integer billingTypeId);

    void rentBike(Integer billingTypeId);

    void renewBatteryClicked();

    void rideShared();
}
