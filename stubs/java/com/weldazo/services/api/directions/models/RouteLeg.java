// Stand-in for the directions SDK (not served on Maven Central): the RouteLeg model, read through its accessors.

package com.weldazo.services.api.directions.models;

import java.util.List;

public abstract class RouteLeg {
    public abstract Double distance();

    public abstract Double duration();

    public abstract String summary();

    public abstract List<LegStep> steps();

    public abstract LegAnnotation annotation();

}
