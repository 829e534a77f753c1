/*
 * Attaches the activity subcomponent as a child wherever this module is installed.
 */
package app.talvelor.bike;

@dagger.Module(
    subcomponents = YuluConsumerApplication_HiltComponents$ActivityC.class
)
interface YuluConsumerApplication_HiltComponents$ActivityCBuilderModule {
}
