/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package app.talvelor.bike.ui.launcherIcon;

public class SplashActivityAnniversary {
}
