package app.idm3;

import logging.Logger;

public class IdmException extends Exception {
    public final int code;

    public IdmException(int i, String str) {
        super("code = " + i + ", msg = " + str);
        this.code = i;
    }

    public static IdmException fromException(Exception exc) {
        // Wrapped exceptions always get code -1.
        return new IdmException(-1, exc.getMessage());
    }

    /**
     * Reads the code back from the constructor's message format. For example, "code = 42, msg = x"
     * gives 42. Null, empty or unparsable text gives -9999.
     */
    public static int resolveCode(String str) {
        if (str == null || str.equals("")) {
            return -9999;
        }
        String[] split2 = str.split(",")[0].split(" = ");
        try {
            return split2.length > 1 ? Integer.parseInt(split2[1]) : -9999;
        } catch (NumberFormatException e) {
            Logger.logThrowable("IDMException", "resolveIDMExceptionCode failed, " + str, e);
            return -9999;
        }
    }

    public int getCode() {
        return this.code;
    }
}
