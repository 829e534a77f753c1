/*
 * Converts a command outcome into an error kind. The three COMMAND_* error outcomes map to the
 * value of the same name, and every other outcome, COMMAND_OK included, becomes UNKNOWN. A null
 * argument throws NullPointerException at the switch.
 */
package app.talvelor.bike.yuluSyncBle.session;

public abstract class CommandResponseKt {

    public static final CommandErrorType mapToErrorType(CommandExecuted executed) {
        switch (executed) {
            case COMMAND_ERROR:
                return CommandErrorType.COMMAND_ERROR;
            case COMMAND_INVALID_DATA:
                return CommandErrorType.COMMAND_INVALID_DATA;
            case COMMAND_INVALID_STATE:
                return CommandErrorType.COMMAND_INVALID_STATE;
            default:
                return CommandErrorType.UNKNOWN;
        }
    }
}
