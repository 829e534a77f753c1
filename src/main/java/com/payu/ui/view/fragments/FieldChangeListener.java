/*
 * Callback contract that reports a selected option as an int and a string.
 */
package com.payu.ui.view.fragments;

public interface FieldChangeListener {
    void onOptionSelected(int i, String str);
}
