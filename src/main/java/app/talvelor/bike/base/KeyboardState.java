package app.talvelor.bike.base;

// Enum to represent keyboard states
public enum KeyboardState {
    /**
     * Posted when the keyboard is detected as shown.
     */
    OPEN,
    CLOSED
}
