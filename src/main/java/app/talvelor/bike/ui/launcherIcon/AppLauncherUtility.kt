/*
 * Switches the app's launcher icon by choosing which of five splash activity components is
 * enabled. applyLauncherIcon matches the given name against the constant names in
 * AppConstants.AppLauncherIcon. It enables the matching splash activity and disables the other
 * four through the private helper, so one entry point is left active. The activity serves only as
 * the Context that supplies the package for each ComponentName. Any exception is caught and
 * printed, so a failure part way through leaves the components in whatever mix of states had been
 * reached.
 */
package app.talvelor.bike.ui.launcherIcon

import android.content.ComponentName
import android.content.pm.PackageManager
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity

object AppLauncherUtility {

    /**
     * Marks one component disabled; DONT_KILL_APP asks PackageManager not to stop the running app
     * process when the state changes.
     */
    private fun disableComponent(
        manager: PackageManager,
        componentClass: Class<*>,
        activity: MapWithJourneyActivity
    ) {
        val disableComponentName = ComponentName(
            activity,
            componentClass
        )
        manager.setComponentEnabledSetting(
            disableComponentName,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    /**
     * launcherIconName must equal an enum constant name exactly, for example
     * "DISPLAY_CHRISTMAS_ICON". The match is case-sensitive, and a name that matches no branch
     * changes no component.
     */
    fun applyLauncherIcon(
        launcherIconName:String,
        manager: PackageManager,
        activity: MapWithJourneyActivity
    ) {
        try {
            // Each branch enables its own splash activity first and only then disables the rest,
            // so at every step of the sequence at least one of the five stays enabled.
            if (launcherIconName == AppConstants.AppLauncherIcon.DISPLAY_DEFAULT_ICON.name) {
                val enableComponentName = ComponentName(
                    activity,
                    SplashActivityDefault::class.java
                )
                manager.setComponentEnabledSetting(
                    enableComponentName,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
                // If a disable call throws, the later disables in this branch are skipped, while
                // the enable above stays in effect.
                disableComponent(manager,Class.forName(SplashActivityAnniversary::class.java.name),activity)
                disableComponent(manager,Class.forName(SplashActivityChristmas::class.java.name),activity)
                disableComponent(manager,Class.forName(SplashActivityIndependence::class.java.name),activity)
                disableComponent(manager,Class.forName(SplashActivityIPL::class.java.name),activity)
            } else if (launcherIconName == AppConstants.AppLauncherIcon.DISPLAY_ANNIVERSARY_ICON.name) {
                val enableComponentName = ComponentName(
                    activity,
                    SplashActivityAnniversary::class.java
                )
                manager.setComponentEnabledSetting(
                    enableComponentName,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
                disableComponent(manager,Class.forName(SplashActivityDefault::class.java.name),activity)
                disableComponent(manager,Class.forName(SplashActivityChristmas::class.java.name),activity)
                disableComponent(manager,Class.forName(SplashActivityIndependence::class.java.name),activity)
                disableComponent(manager,Class.forName(SplashActivityIPL::class.java.name),activity)
            } else if (launcherIconName == AppConstants.AppLauncherIcon.DISPLAY_CHRISTMAS_ICON.name) {
                val enableComponentName = ComponentName(
                    activity,
                    SplashActivityChristmas::class.java
                )
                manager.setComponentEnabledSetting(
                    enableComponentName,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
                disableComponent(manager,Class.forName(SplashActivityDefault::class.java.name),activity)
                disableComponent(manager,Class.forName(SplashActivityAnniversary::class.java.name),activity)
                disableComponent(manager,Class.forName(SplashActivityIndependence::class.java.name),activity)
                disableComponent(manager,Class.forName(SplashActivityIPL::class.java.name),activity)
            } else if (launcherIconName == AppConstants.AppLauncherIcon.DISPLAY_INDEPENDENCE_ICON.name) {
                val enableComponentName = ComponentName(
                    activity,
                    SplashActivityIndependence::class.java
                )
                manager.setComponentEnabledSetting(
                    enableComponentName,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
                disableComponent(manager,Class.forName(SplashActivityDefault::class.java.name),activity)
                disableComponent(manager,Class.forName(SplashActivityAnniversary::class.java.name),activity)
                disableComponent(manager,Class.forName(SplashActivityChristmas::class.java.name),activity)
                disableComponent(manager,Class.forName(SplashActivityIPL::class.java.name),activity)
            } else if (launcherIconName == AppConstants.AppLauncherIcon.DISPLAY_IPL_ICON.name) {
                val enableComponentName = ComponentName(
                    activity,
                    SplashActivityIPL::class.java
                )
                manager.setComponentEnabledSetting(
                    enableComponentName,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
                disableComponent(manager,Class.forName(SplashActivityDefault::class.java.name),activity)
                disableComponent(manager,Class.forName(SplashActivityAnniversary::class.java.name),activity)
                disableComponent(manager,Class.forName(SplashActivityIndependence::class.java.name),activity)
                disableComponent(manager,Class.forName(SplashActivityChristmas::class.java.name),activity)
            }
        } catch (ex: Exception) {
            // Errors are only printed to the stack trace output, so the caller gets no sign that
            // the switch failed or stopped half way.
            ex.printStackTrace()
        }
    }
}
