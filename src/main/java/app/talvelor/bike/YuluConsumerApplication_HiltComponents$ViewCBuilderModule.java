/*
 * Attaches the view subcomponent as a child of the activity component.
 */
package app.talvelor.bike;

@dagger.Module(
    subcomponents = YuluConsumerApplication_HiltComponents$ViewC.class
)
abstract interface YuluConsumerApplication_HiltComponents$ViewCBuilderModule {
}
