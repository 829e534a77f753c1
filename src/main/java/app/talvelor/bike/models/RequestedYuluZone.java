package app.talvelor.bike.models;

/**
 * The zones that the rider asked to have added, in the server's plain envelope (status, message,
 * data).
 */
public class RequestedYuluZone extends BaseResponse {
}
