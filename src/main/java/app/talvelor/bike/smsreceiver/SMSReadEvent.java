/*
 * Immutable event that carries one message string, set once when it is built.
 */
package app.talvelor.bike.smsreceiver;

public final class SMSReadEvent {

	public final String message;

	public SMSReadEvent(String message) {
		this.message = message;
	}
}
