package app.talvelor.bike;

/**
 * Attaches the view-model component to the activity-retained component.
 */
@dagger.Module(
    subcomponents = YuluConsumerApplication_HiltComponents$ViewModelC.class
)
interface YuluConsumerApplication_HiltComponents$ViewModelCBuilderModule {
}
