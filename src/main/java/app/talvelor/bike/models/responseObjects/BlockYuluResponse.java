package app.talvelor.bike.models.responseObjects;

import app.talvelor.bike.models.BaseResponse;

/**
 * The answer to a server-side unlock (resume) of a vehicle, in the server's plain envelope.
 */
public class BlockYuluResponse extends BaseResponse {
}
