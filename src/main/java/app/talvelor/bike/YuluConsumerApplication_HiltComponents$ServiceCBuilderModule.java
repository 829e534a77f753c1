/*
 * Attaches the service subcomponent as a child of the component listing it.
 */
package app.talvelor.bike;

@dagger.Module(
    subcomponents = YuluConsumerApplication_HiltComponents$ServiceC.class
)
abstract interface YuluConsumerApplication_HiltComponents$ServiceCBuilderModule {
}
