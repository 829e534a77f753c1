/*
 * Declares an empty abstract scanner type, which the function classes in this package each hold.
 */
package app.talvelor.bike.wynnBLEModule

import android.annotation.SuppressLint

@SuppressLint("LogNotTimber")
abstract class BLEScanner()
