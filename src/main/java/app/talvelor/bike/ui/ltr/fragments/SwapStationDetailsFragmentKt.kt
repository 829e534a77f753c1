/*
 * Holds a mutable, nullable top-level selection index that starts at 0.
 */
package app.talvelor.bike.ui.ltr.fragments

var selectedIndex: Int? = 0
