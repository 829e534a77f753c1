/*
 * Reports whether the running Android user is still locked, querying UserManager only on API 24
 * and later. Once a query finds the user unlocked or not running, the volatile flag is set and
 * later calls return false at once. Before API 24 the static block sets the flag from the start.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.os.UserManager;

import app.talvelor.bike.ui.ltr.photouplaod.SystemServiceHelper;

public final class zzcc {
  private static UserManager zza;
  private static volatile boolean zzb;

  static {
    zzb = !zzb();
  }

  // Returns true while the current user is running but still locked.
  public static boolean zza(Context context) {
    // The flag is checked again under the class lock, so threads that were waiting see the result
    // the first thread stored.
    if (zzb() && !zzb) {
      synchronized (zzcc.class) {
        if (!zzb) {
          int i = 1;
          int unlocked;
          while (true) {
            if (i > 2) {
              unlocked = 0;
            } else {
              if (zza == null) {
                zza = (UserManager) SystemServiceHelper.getUserManager(context);
              }

              UserManager userManager2 = zza;
              if (userManager2 == null) {
                unlocked = 1;
                break;
              }
              // A NullPointerException drops the cached manager and retries. After two failures i
              // reaches 3, the user counts as locked and true is returned without setting the
              // flag, so the next call queries again.
              try {
                if (userManager2.isUserUnlocked() || !userManager2.isUserRunning(Process.myUserHandle())) {
                  unlocked = 1;
                } else {
                  unlocked = 0;
                }
              } catch (NullPointerException e) {
                zza = null;
                i++;
                continue;
              }
            }
            if (unlocked != 0) {
              zza = null;
            }
            break;
          }
          if (unlocked != 0) {
            zzb = true;
          }

          return unlocked == 0 ? true : false;
        }
      }
    }

    return false;
  }

  private zzcc() {}

  public static boolean zzb() {
    return Build.VERSION.SDK_INT >= 24;
  }
}
