package logprinter;

/**
 * A printer registered in LogConfig under its name; the default printer hands it every entry.
 */
public interface NamedPrinter {
    String getName();

    default void print(int level, String tag, String msg, Throwable throwable) {
    }
}
