package dataformat;

/**
 * A value of one spec data type (config.*Value); DataTypeRef.createDefault makes them.
 */
public abstract class DataValue {
    /**
     * Whether other fits against this value. Here: only a value of the same class; the numeric
     * values narrow this to the ones not below them.
     */
    public boolean accepts(DataValue other) {
        return other.getClass() == this.getClass();
    }
}
