package app.action;

/**
 * AICR command types. The code keys AicrProxyProcessor's handlers, and RearScreenService passes
 * the same number, read as the type, to processCommand.
 */
public enum ActionType {
    TYPE_ACTION(0),
    TYPE_GETDDF(1),
    TYPE_GETDDF_ID(2),
    TYPE_GET_ALL_ACTIONS(3);

    private final int code;

    ActionType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public int getType() {
        return code;
    }
}
