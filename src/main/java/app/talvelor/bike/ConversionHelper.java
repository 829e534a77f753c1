/*
 * Provides one shared instance, and the private constructor prevents creating any others.
 */
package app.talvelor.bike;

public final class ConversionHelper {
    public static final ConversionHelper instance = new ConversionHelper();
    private ConversionHelper() { }


}
