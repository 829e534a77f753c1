/*
 * Turns a Retrofit response whose body is an ObjectBaseResponseMeta into either the payload itself
 * or a kotlin Result.Failure holding an Exception, so callers tell the outcomes apart by the type
 * of the returned object.
 */
package app.talvelor.bike.retrofit;

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta;
import app.talvelor.bike.models.ErrorModel;

import com.google.gson.Gson;

import kotlin.Result;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class ApiUtility {

    public static final ApiUtility INSTANCE = new ApiUtility();

    private ApiUtility() {
    }

    /**
     * For HTTP 2xx with body status 200 and non-null data it returns the data; status 200 with
     * null data fails with "Data is null"; any other 2xx case fails with the body message or the
     * default text; a non-2xx reply fails with the message from the error body.
     */
    public static Object parseResponse(Response response) {
        Object success = null;

        String parsedMessage = "Something went wrong";
        try {
            ObjectBaseResponseMeta meta = (ObjectBaseResponseMeta) response.body();
            if (response.isSuccessful()) {
                if (meta != null && meta.getStatus() == 200) {
                    Object data = meta.getData();
                    if (data != null) {
                        success = data;
                    }
                    if (success != null) {
                        return success;
                    }
                    Throwable th = new Exception("Data is null");
                    return new Result.Failure(th);
                }
                if ((meta != null ? meta.getMessage() : null) != null) {
                    Throwable th = new Exception(meta.getMessage());
                    return new Result.Failure(th);
                }
                Throwable th = new Exception("Something went wrong");
                return new Result.Failure(th);
            }
            Gson gson = new Gson();
            ResponseBody responseBody = response.errorBody();
            if (responseBody != null) {
                success = responseBody.string();
            }
            // With no error body, success stays null and fromJson returns null, so the default
            // message is used; malformed JSON, a failed read or a body of the wrong class ends in
            // the catch instead.
            ErrorModel errorModel = (ErrorModel) gson.fromJson((String) success, ErrorModel.class);
            if (errorModel != null && errorModel.getMessage() != null) {
                parsedMessage = errorModel.getMessage();
            }
            Throwable th = new Exception(parsedMessage);
            return new Result.Failure(th);
        } catch (Exception e) {
            return new Result.Failure(e);
        }
    }
}
