// Stand-in for the MoEngage SDK's inbox module (not served on Maven Central; see com/moengage/core/MoEngage.java).
package com.moengage.addon.inbox.model;

public class Action {
    public final ActionType actionType;

    public Action(ActionType actionType) {
        this.actionType = actionType;
    }
}
