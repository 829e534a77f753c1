/*
 * Immutable pair of a numeric state code and its display text, as built by StateClickListener.
 */
package app.talvelor.bike.stateMachine.demoModel;

 public final class DemoModelTest {

	public final int code;

	public final String text;

	public DemoModelTest(int code, String text) {
		this.code = code;
		this.text = text;
	}

}
