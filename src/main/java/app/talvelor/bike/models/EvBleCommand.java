/*
 * Holds one command string, initialised empty so the getter returns a non-null String before any
 * set.
 */
package app.talvelor.bike.models;

public class EvBleCommand {
    private String commandToPerform = "";

    public EvBleCommand() {
    }

    public String getCommandToPerform() {
        return commandToPerform;
    }

    public void setCommandToPerform(String commandToPerform) {
        this.commandToPerform = commandToPerform;
    }
}
