/*
 * Wraps one present value: zza returns it and zzb always reports true.
 */
package com.google.android.gms.internal.auth;

import androidx.compose.animation.a;

final class zzdi extends zzdh {
  private final Object zza;

  @Override
  public final boolean equals(Object object) {
    // Equality and hashing both come from the wrapped value, so two zzdi holding equal values are
    // equal and hash alike, offset by a fixed constant.
    if (object instanceof zzdi) {
      return zza.equals(((zzdi) object).zza);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return zza.hashCode() + 1502476572;
  }

  @Override
  public final String toString() {
    String str = zza.toString();
    return a.u("Optional.of(", str, ")");
  }

  public zzdi(Object value) {
    this.zza = value;
  }

  @Override
  public final Object zza() {
    return zza;
  }

  @Override
  public final boolean zzb() {
    return true;
  }
}
