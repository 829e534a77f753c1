/*
 * Holds no state. The private constructor makes INSTANCE the only instance.
 */
package app.talvelor.bike.stateMachine;

public final class ProcessAppState {

    public final static ProcessAppState INSTANCE = new ProcessAppState();

    private ProcessAppState() {

    }


}
