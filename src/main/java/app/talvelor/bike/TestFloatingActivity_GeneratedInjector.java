/*
 * Declares an empty marker interface that has no methods or fields at all.
 */
package app.talvelor.bike;

public interface TestFloatingActivity_GeneratedInjector {
}
