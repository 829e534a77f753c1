/*
 * Builds the platform version tag: "android", an underscore, then the app's version name, read
 * once when the interface initializes.
 */
package app.talvelor.bike.appConstants;

import app.talvelor.bike.YuluConsumerApplication;

public interface ResponseCodes {
    String platformVersion = "android"+"_"+ YuluConsumerApplication.getInstance().getVersionName();
}
