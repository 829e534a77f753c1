// Stands in for com.google.firebase.appcheck.FirebaseAppCheckRegistrar (library
// com.google.firebase:firebase-appcheck, not served on Maven Central): registers FirebaseAppCheck
// with FirebaseApp. The manifest names it in ComponentDiscoveryService's meta-data.
package com.google.firebase.appcheck;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;

public class FirebaseAppCheckRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(
                Component.builder(FirebaseAppCheck.class)
                        .add(Dependency.required(FirebaseApp.class))
                        .factory(container -> new FirebaseAppCheck(container.get(FirebaseApp.class)))
                        .build());
    }
}
