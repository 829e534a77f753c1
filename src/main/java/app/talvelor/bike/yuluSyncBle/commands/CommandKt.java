package app.talvelor.bike.yuluSyncBle.commands;

public abstract class CommandKt {
    // Inserts the payload after the 4- or 9-byte prefix of the base command.
    public static final byte[] insertPayload(byte[] payload, byte[] base) {
        if (payload != null) {
            if (base.length == 4) {
                byte[] result = new byte[base.length + 4];
                System.arraycopy(base, 0, result, 0, 4);
                System.arraycopy(payload, 0, result, 4, payload.length);
                System.arraycopy(base, 4, result, payload.length + 4, base.length - 4);
                return result;
            } else if (base.length == 9) {
                byte[] extendedResult = new byte[base.length + 4];
                System.arraycopy(base, 0, extendedResult, 0, 9);
                System.arraycopy(payload, 0, extendedResult, 9, payload.length);
                System.arraycopy(base, 9, extendedResult, payload.length + 9, base.length - 9);
                return extendedResult;
            }
        }
        return null;
    }
}
