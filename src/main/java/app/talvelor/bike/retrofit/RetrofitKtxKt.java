package app.talvelor.bike.retrofit;

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta;
import app.talvelor.bike.models.ErrorModel;

import com.google.gson.Gson;

import kotlin.Result;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * For 200 with non-null data the payload is returned. For 200 without data, a server message is
 * preferred, then "Data is null".
 */
public abstract class RetrofitKtxKt {

   /**
    * Wraps a response into a Result: the payload on status 200 with data,
    * otherwise a failure carrying the server's message or a fallback one.
    */
   public static final Object toResult(Response response) {
      try {
         // The body is cast before the success check; a body of another type throws and is
         // returned as a failure.
         ObjectBaseResponseMeta metaResponse = (ObjectBaseResponseMeta) response.body();
         if (response.isSuccessful()) {
            if (metaResponse != null && metaResponse.getStatus() == 200 && metaResponse.getData() != null) {
               return metaResponse.getData();
            } else if (metaResponse != null && metaResponse.getMessage() != null) {
               return new Result.Failure(new Exception(metaResponse.getMessage()));
            } else if (metaResponse == null || metaResponse.getData() == null) {
               return new Result.Failure(new Exception("Data is null"));
            } else {
               return new Result.Failure(new Exception("Something went wrong"));
            }
         }

         ResponseBody errorBody = response.errorBody();
         // The error body can only be read once, so it is read here a single time.
         String errorJson = errorBody != null ? errorBody.string() : null;
         // If this parse throws, the catch below returns the raw parse exception instead of the
         // fallback message.
         ErrorModel errorModel = errorJson != null
                 ? (ErrorModel) new Gson().fromJson(errorJson, ErrorModel.class)
                 : null;
         String message = errorModel != null ? errorModel.getMessage() : null;
         if (message == null) {
            message = "Something went wrong";
         }
         return new Result.Failure(new Exception(message));
      } catch (Exception e) {
         return new Result.Failure(e);
      }
   }

   /**
    * Like {@link #toResult(Response)}, but reports a missing body separately and
    * falls back to the generic message when the error body cannot be parsed.
    */
   public static final Object toResultLenient(Response response) {
      try {
         if (response.isSuccessful()) {
            ObjectBaseResponseMeta metaResponse = (ObjectBaseResponseMeta) response.body();
            // A null body gets its own message here, so callers can tell it apart from data being
            // null.
            if (metaResponse == null) {
               return new Result.Failure(new Exception("Response body is null"));
            }
            if (metaResponse.getStatus() == 200 && metaResponse.getData() != null) {
               return metaResponse.getData();
            } else if (metaResponse.getMessage() != null) {
               return new Result.Failure(new Exception(metaResponse.getMessage()));
            } else if (metaResponse.getData() == null) {
               return new Result.Failure(new Exception("Data is null"));
            } else {
               return new Result.Failure(new Exception("Something went wrong"));
            }
         }

         ResponseBody errorBody = response.errorBody();
         String errorJson = errorBody != null ? errorBody.string() : null;
         ErrorModel errorModel;
         if (errorJson != null) {
            // Unparseable error JSON is swallowed here so that callers still get "Something went
            // wrong".
            try {
               errorModel = (ErrorModel) new Gson().fromJson(errorJson, ErrorModel.class);
            } catch (Exception e) {
               errorModel = null;
            }
         } else {
            errorModel = null;
         }
         String message = errorModel != null ? errorModel.getMessage() : null;
         if (message == null) {
            message = "Something went wrong";
         }
         return new Result.Failure(new Exception(message));
      } catch (Exception e) {
         return new Result.Failure(e);
      }
   }
}
