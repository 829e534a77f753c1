/*
 * Process-wide holder. Its static data field keeps the latest non-null model set by
 * AppState.DataPoster.
 */
package app.talvelor.bike.stateMachine.stateConstants;

public final class AppStateInfo{


    public static Object data;

    public final static AppStateInfo INSTANCE = new AppStateInfo();

    private AppStateInfo() {

    }

}
