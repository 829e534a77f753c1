// Stands in for com.google.android.libraries.places.api.model.Place (library
// com.google.android.libraries.places:places, not served on Maven Central): a place picked by the
// autocomplete screen, with its id and name. Only what the compiled files use.
package com.google.android.libraries.places.api.model;

public final class Place {
    private final String id;
    private final String name;

    public Place(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
