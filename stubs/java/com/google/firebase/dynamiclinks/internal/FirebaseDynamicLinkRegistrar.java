// Stands in for com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar (library
// com.google.firebase:firebase-dynamic-links, see FirebaseDynamicLinks): registers
// FirebaseDynamicLinks with FirebaseApp. The manifest names it in ComponentDiscoveryService's
// meta-data.
package com.google.firebase.dynamiclinks.internal;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import java.util.Collections;
import java.util.List;

public class FirebaseDynamicLinkRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(
                Component.builder(FirebaseDynamicLinks.class)
                        .add(Dependency.required(FirebaseApp.class))
                        .factory(container -> new FirebaseDynamicLinks(container.get(FirebaseApp.class)))
                        .build());
    }
}
