/*
 * Keeps a class-wide map of zzdd stores, each with SharedPreferences and a change listener field.
 * Lookup and clearing both run under the class lock.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import androidx.collection.ArrayMap;

import java.util.Iterator;
import java.util.Map;

public final class zzdd implements zzcl {
  private static final Map zza = new ArrayMap();
  private SharedPreferences zzb;
  private SharedPreferences.OnSharedPreferenceChangeListener zzc;

  public static zzdd zza(Context context, String name, Runnable changeObserver) {
    if (zzcc.zzb()) {
      throw null;
    }
    synchronized (zzdd.class) {
      Map map = zza;
      zzdd store = (zzdd) map.get(null);
      if (store != null) {
        return store;
      }
      // Disk reads are permitted on this thread while the store is set up. The finally block
      // restores the previous StrictMode policy whichever way the block exits.
      StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
      try {
        throw null;
      } finally {
        StrictMode.setThreadPolicy(oldPolicy);
      }
    }
  }

  /**
   * As a synchronized static method it takes the same class lock as the lookup in zza, so the two
   * cannot interleave.
   */
  public static synchronized void zzc() {
    Map map = zza;
    Iterator it = map.values().iterator();
    if (it.hasNext()) {
      zzdd store = (zzdd) it.next();
      SharedPreferences prefs = store.zzb;
      throw null;
    }
    map.clear();
  }

  @Override
  public final Object zzb(String key) {
    throw null;
  }
}
