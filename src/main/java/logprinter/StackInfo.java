package logprinter;

/**
 * Caller position of a log entry; LogManager passes none.
 */
public class StackInfo {
}
