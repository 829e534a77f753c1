package com.weldazo.services.api.weather.currentcondition;

/**
 * Builder returned by GalviVioWeatherCondition.builder(); it declares no setters of its own
 * here.
 */
final class AutoValue_GalviVioWeatherCondition$Builder extends GalviVioWeatherCondition.Builder {
	public AutoValue_GalviVioWeatherCondition$Builder() {}
}
