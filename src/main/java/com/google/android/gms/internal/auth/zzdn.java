/*
 * Serializable zzdj that hands back the same stored object on every zza call.
 */
package com.google.android.gms.internal.auth;

import androidx.compose.animation.a;

import java.io.Serializable;
import java.util.Arrays;

final class zzdn implements Serializable, zzdj {
  final Object zza;

  @Override
  public final boolean equals(Object object) {
    if (object instanceof zzdn) {
      Object object2 = ((zzdn) object).zza;
      // The identity check settles the same-instance case before equals is called.
      return this.zza == object2 || this.zza.equals(object2);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Arrays.hashCode over a one-element array gives 31 plus the element's hash, or 31 when the
    // element is null.
    return Arrays.hashCode(new Object[] {
      zza
    });
  }

  @Override
  public final String toString() {
    String str = zza.toString();
    return a.u("Suppliers.ofInstance(", str, ")");
  }

  public zzdn(Object obj) {
    this.zza = obj;
  }

  @Override
  public final Object zza() {
    return zza;
  }
}
