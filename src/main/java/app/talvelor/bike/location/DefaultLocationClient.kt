/*
 * Declares an abstract base class with no members or constructor parameters.
 */
package app.talvelor.bike.location

abstract class DefaultLocationClient
