/*
 * Gates stderr and stdout debug printing behind isDebugEnabled, which returns false, so as written
 * neither print method outputs anything.
 */
package app.log;

public class DebugLog {

    public static void printErrorDebug(String msg) {
        if (isDebugEnabled()) {
            System.err.println("MLogDebug" + ":" + msg);
        }
    }

    public static boolean isDebugEnabled() {
        return false;
    }

    public static void printDebug(String msg) {
        if (isDebugEnabled()) {
            System.out.println("MLogDebug" + ":" + msg);
        }
    }

}
