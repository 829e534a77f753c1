/*
 * Captures the generic type List<PriveConfigData> so Gson can build typed configuration elements.
 */
package app.talvelor.bike.prive;

import app.talvelor.bike.models.responseobjects.PriveConfigData;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class PriveEstimateFragment$1$1 extends TypeToken<List<PriveConfigData>> {}
