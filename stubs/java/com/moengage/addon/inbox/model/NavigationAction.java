// Stand-in for the MoEngage SDK's inbox module (not served on Maven Central; see com/moengage/core/MoEngage.java).
package com.moengage.addon.inbox.model;

import android.os.Bundle;

public class NavigationAction extends Action {
    public final NavigationType navigationType;
    public final String value;
    public final Bundle keyValue;

    public NavigationAction(ActionType actionType, NavigationType navigationType, String value, Bundle keyValue) {
        super(actionType);
        this.navigationType = navigationType;
        this.value = value;
        this.keyValue = keyValue;
    }
}
