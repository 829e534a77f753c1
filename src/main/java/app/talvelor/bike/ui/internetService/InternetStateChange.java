package app.talvelor.bike.ui.internetService;

/**
 * Sticky EventBus event telling the screens that the connection changed: state is "Online" when
 * the device has internet again and "Offline" when it lost it. BaseActivity and the wynn screens
 * subscribe to it (onNetworkStateChange) and remove the sticky copy once handled.
 */
public final class InternetStateChange {
    public final String state;

    public InternetStateChange(String state) {
        this.state = state;
    }
}
