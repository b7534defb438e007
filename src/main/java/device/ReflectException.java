package device;

/**
 * A platform member that had to be reached by reflection could not be.
 */
public class ReflectException extends Exception {

    public ReflectException(Throwable cause) {
        super(cause);
    }
}
