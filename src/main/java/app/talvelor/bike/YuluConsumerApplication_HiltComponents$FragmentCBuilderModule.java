/*
 * Attaches the fragment subcomponent under whichever component lists this module, here the
 * activity component.
 */
package app.talvelor.bike;

@dagger.Module(
    subcomponents = YuluConsumerApplication_HiltComponents$FragmentC.class
)
abstract interface YuluConsumerApplication_HiltComponents$FragmentCBuilderModule {
}
