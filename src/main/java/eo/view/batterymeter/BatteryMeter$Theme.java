/*
 * Two shapes a battery meter can be drawn in, rounded or sharp.
 */
package eo.view.batterymeter;

public enum BatteryMeter$Theme {

    ROUNDED,

    SHARP
}
