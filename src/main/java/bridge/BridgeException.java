package bridge;

/**
 * A handler's refusal; the code and message go back to the page.
 */
public class BridgeException extends Exception {

    public final int code;

    public BridgeException(int code, String message) {
        super(message);
        this.code = code;
    }
}
