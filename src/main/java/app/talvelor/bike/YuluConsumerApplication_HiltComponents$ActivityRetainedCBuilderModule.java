/*
 * Attaches the activity-retained subcomponent as a child of the component installing it.
 */
package app.talvelor.bike;

@dagger.Module(
    subcomponents = YuluConsumerApplication_HiltComponents$ActivityRetainedC.class
)
abstract interface YuluConsumerApplication_HiltComponents$ActivityRetainedCBuilderModule {
}
