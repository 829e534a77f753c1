/*
 * Holds one shared INSTANCE behind a private constructor, with no other members.
 */
package app.talvelor.bike.analytics;

public final class AnalyticsUtil {
  public static final AnalyticsUtil INSTANCE = new AnalyticsUtil();

  private AnalyticsUtil() {
  }
}
