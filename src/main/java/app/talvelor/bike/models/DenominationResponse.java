package app.talvelor.bike.models;

/**
 * Answer of the denomination call; its caller reads only whether the call succeeded.
 */
public class DenominationResponse {
}
