/*
 * Captures the full generic type ArrayList<NationalIDCard> so Gson can deserialize a card list.
 */
package app.talvelor.bike.ui.userKyc;

import app.talvelor.bike.models.NationalIDCard;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class UploadIDCardFragmentClosure1x1 extends TypeToken<ArrayList<NationalIDCard>> {
}
