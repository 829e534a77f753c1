/*
 * Declares an empty class with no fields, so deserializing into it keeps nothing from the body.
 */
package app.talvelor.bike.models;

public class LtrFeedbackResponse {
}
