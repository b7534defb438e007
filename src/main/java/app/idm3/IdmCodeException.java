/*
 * IdmException subtype with the same code-and-message constructor and nothing else.
 */
package app.idm3;

public class IdmCodeException extends IdmException {
    public IdmCodeException(int code, String message) {
        super(code, message);
    }
}
