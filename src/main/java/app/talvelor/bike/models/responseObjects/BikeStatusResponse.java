package app.talvelor.bike.models.responseObjects;

import app.talvelor.bike.models.BaseResponse;

/**
 * A vehicle's status, in the server's plain envelope.
 */
public class BikeStatusResponse extends BaseResponse {
}
