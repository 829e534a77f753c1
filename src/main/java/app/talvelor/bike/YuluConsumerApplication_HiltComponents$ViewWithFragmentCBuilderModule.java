package app.talvelor.bike;

/**
 * Attaches the view-with-fragment component to the fragment component.
 */
@dagger.Module(
    subcomponents = YuluConsumerApplication_HiltComponents$ViewWithFragmentC.class
)
interface YuluConsumerApplication_HiltComponents$ViewWithFragmentCBuilderModule {
}
