// Stands in for com.google.firebase.remoteconfig.RemoteConfigRegistrar (library
// com.google.firebase:firebase-config, not served on Maven Central): registers RemoteConfigComponent
// with FirebaseApp. The manifest names it in ComponentDiscoveryService's meta-data.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;

public class RemoteConfigRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(
                Component.builder(RemoteConfigComponent.class)
                        .add(Dependency.required(Context.class))
                        .factory(container -> new RemoteConfigComponent(container.get(Context.class)))
                        .build());
    }
}
