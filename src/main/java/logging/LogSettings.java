package logging;

/**
 * Where the file log goes: the default tag and the directory of the log files.
 */
public interface LogSettings {
    String getTag();

    String getLogDir();
}
