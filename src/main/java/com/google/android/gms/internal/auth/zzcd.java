/*
 * Holds a Context and a zzdj in final fields, with equality, hashing and text all built from both.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;

import androidx.compose.ui.semantics.a;

final class zzcd extends zzda {
  private final Context zza;
  private final zzdj zzb;

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    // Equality accepts any zzda and compares through its zza and zzb accessors, so another zzda
    // holding equal parts also counts as equal.
    if (object instanceof zzda) {
      zzda flags = (zzda) object;
      if (zza.equals(flags.zza()) && zzb.equals(flags.zzb())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Both fields feed the hash, matching the two fields that equals compares.
    return (zza.hashCode() ^ 1000003) * 1000003 ^ zzb.hashCode();
  }

  @Override
  public final String toString() {
    String str = zza.toString();
    return a.t("FlagsContext{context=", str, ", hermeticFileOverrides=", zzb.toString(), "}");
  }

  public zzcd(Context context, zzdj hermeticFileOverrides) {
    this.zza = context;
    this.zzb = hermeticFileOverrides;
  }

  @Override
  public final Context zza() {
    return zza;
  }

  @Override
  public final zzdj zzb() {
    return zzb;
  }
}
