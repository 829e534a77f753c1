package app.talvelor.bike.retrofit;

import app.talvelor.bike.YuluConsumerApplication;

public final class ApiEndpoints {

    /**
     * Read once when the class is first loaded, so a later change to the application's prod URL is
     * not picked up.
     */
    public static String baseUrl =
            YuluConsumerApplication.getInstance().getProdUrl();

    /** The server address typed on the profile screen's server field (also saved as CUSTOM_SERVER). */
    public static String customEndpoint;

    private ApiEndpoints() {
    }
}
