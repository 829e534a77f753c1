/*
 * Pairs a journey state constant with a model object. The nested DataPoster subtype also stores
 * any non-null model in the static AppStateInfo.data field, so the latest post replaces the
 * earlier one. A null model leaves that field unchanged.
 */
package app.talvelor.bike.stateMachine;

import app.talvelor.bike.stateMachine.demoModel.DemoModelTest;
import app.talvelor.bike.stateMachine.stateConstants.AppStateInfo;
import app.talvelor.bike.stateMachine.stateConstants.StateConst;

public abstract class AppState<T> {
    public final StateConst state;
    public final Object model;

    public AppState(Object model, StateConst state) {
        this.state = state;
        this.model = model;
    }

    public static final class DataPoster<T> extends AppState<T>{
        public DataPoster(StateConst state, T model) {
            super(model, state);
            if(model == null) {

            } else {
                AppStateInfo.data = model;
            }
        }
    }

}
