/*
 * Empty marker type that fragments hold as their listener; callers cast it to a concrete type
 * before use.
 */
package app.talvelor.bike.ui.wallet;

public interface InterfaceFragToYM {
}
