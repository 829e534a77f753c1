package com.payu.ui.view.fragments

import com.payu.cardscanner.callbacks.PayUCardListener

/** Card scanner listener for the add-card screen. */
class CardScannerListener : PayUCardListener
