/*
 * Declares the view-level subcomponent, which has no modules or injectors of its own.
 */
package app.talvelor.bike;

import dagger.Subcomponent;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
public abstract class YuluConsumerApplication_HiltComponents$ViewC implements GeneratedComponent {
}
