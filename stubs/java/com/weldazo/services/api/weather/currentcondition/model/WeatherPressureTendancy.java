// Stand-in for the weather SDK's model class WeatherPressureTendancy (the SDK is not served on Maven Central). The
// compiled model classes only hold it as a field type and call none of its members.
package com.weldazo.services.api.weather.currentcondition.model;

public class WeatherPressureTendancy {
}
