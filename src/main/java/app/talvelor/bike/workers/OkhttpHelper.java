/*
 * Holds one static OkHttpClient, created when the class loads, which the download worker reuses
 * for every request.
 */
package app.talvelor.bike.workers;

import okhttp3.OkHttpClient;

public final class OkhttpHelper {

  public static final OkhttpHelper instance = new OkhttpHelper();
  public static final OkHttpClient client = new OkHttpClient();

  private OkhttpHelper() {
  }
}
