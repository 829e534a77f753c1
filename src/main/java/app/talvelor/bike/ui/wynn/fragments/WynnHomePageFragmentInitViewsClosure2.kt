/*
 * A swipe gesture listener that keeps a reference to the home page fragment.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.ui.ltr.builders.SwipeGestureDetector

class WynnHomePageFragmentInitViewsClosure2(val fragment: WynnHomePageFragment) : SwipeGestureDetector.SwipeListener
