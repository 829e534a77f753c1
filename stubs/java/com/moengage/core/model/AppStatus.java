// Stand-in for the MoEngage SDK (not served on Maven Central; see com/moengage/core/MoEngage.java).
package com.moengage.core.model;

public enum AppStatus {
    INSTALL, UPDATE
}
