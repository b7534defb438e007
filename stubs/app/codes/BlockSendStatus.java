/*
 * Stand-in for the IDM SDK's block transfer result codes, which the tree lacks. SEND_BLOCK_SUCCESS
 * is 0 and the errors are negative. fromCode never returns null: a code not listed here maps to
 * UNKNOWN. toException gives the IdmException a failed transfer completes its future with.
 */
package app.codes;

import app.idm3.IdmException;

public enum BlockSendStatus {
    SEND_BLOCK_SUCCESS(0, "send block succeed"),
    SEND_BLOCK_ERR_PARAM_ILLEGAL(-1, "illegal block parameter"),
    SEND_BLOCK_ERR_TIMEOUT(-2, "block timed out"),
    UNKNOWN(-9999, "unknown error");

    private final int code;
    private final String message;

    BlockSendStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public IdmException toException() {
        return new IdmException(code, message);
    }

    public static BlockSendStatus fromCode(int code) {
        for (BlockSendStatus s : values()) {
            if (s.code == code) {
                return s;
            }
        }
        return UNKNOWN;
    }
}
