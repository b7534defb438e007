/*
 * Base exception holding an integer code, with helpers to wrap any exception as code -1 and to
 * read a code back from message text.
 */
package app.idm3;

import logging.Logger;

public class IdmException extends Exception {
    public final int code;

    public IdmException(int code, String message) {
        super("code = " + code + ", msg = " + message);
        this.code = code;
    }

    public static IdmException fromException(Exception exc) {
        return new IdmException(-1, exc.getMessage());
    }

    /**
     * Example: "code = 12, msg = x" splits to "code = 12", then to 12. A null or empty message,
     * one with no " = ", or a non-number gives -9999.
     */
    public static int resolveCode(String message) {
        if (message == null || message.equals("")) {
            return -9999;
        }
        String[] codeParts = message.split(",")[0].split(" = ");
        try {
            return codeParts.length > 1 ? Integer.parseInt(codeParts[1]) : -9999;
        } catch (NumberFormatException e) {
            Logger.logThrowable("IDMException", "resolveIDMExceptionCode failed, " + message, e);
            return -9999;
        }
    }

    public int getCode() {
        return this.code;
    }
}
