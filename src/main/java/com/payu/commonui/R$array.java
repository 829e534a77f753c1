/*
 * Integer identifiers for array resources, held as compile-time constants so that each use is
 * copied into the code that reads it.
 */
package com.payu.commonui;

public final class R$array {
    public static final int com_google_android_gms_fonts_certs = 2130903042;
    public static final int com_google_android_gms_fonts_certs_dev = 2130903043;
    public static final int com_google_android_gms_fonts_certs_prod = 2130903044;
    public static final int userCancellationFeedback = 2130903051;

    private R$array() {}
}
