/*
 * Holds a 32-bit unsigned number in a long, because valid values go past the int maximum.
 * Conversion is limited to 0..4294967295, and equality and ordering are by value.
 */
package config;

import dataformat.DataValue;
import java.util.Objects;

public class UInt32Value extends DataValue {
    public long value = 0;

    public UInt32Value() {
    }

    public UInt32Value(long value) {
        this.value = value;
    }

    /**
     * True only for the exact same class when this value is at most other's: 7 accepts 3000000000
     * but not 6. A null other throws NullPointerException.
     */
    @Override
    public boolean accepts(DataValue other) {
        if (other.getClass() != this.getClass()) {
            return false;
        }

        UInt32Value value = (UInt32Value) other;
        return this.value <= value.value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UInt32Value that = (UInt32Value) o;
        return value == that.value;
    }

    @Override
    public int hashCode() {
        return Objects.hash(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    /**
     * An Integer needs only a negative check, because its maximum of 2147483647 is already under
     * 4294967295. Long and String inputs check both ends. "4294967296" parses as a long but is
     * rejected, and unparseable text gives null.
     */
    public static UInt32Value fromObject(Object object) {
        if (object instanceof Integer) {
            if (((Integer) object) < 0) {
                return null;
            }
            return new UInt32Value(((Integer) object).intValue());
        } else if (object instanceof Long) {
            if (((Long) object) < 0 || ((Long) object) > 4294967295L) {
                return null;
            }
            return new UInt32Value(((Long) object).longValue());
        } else if (object instanceof String) {
            try {
                long parsed = Long.valueOf((String) object);
                if (parsed < 0 || parsed > 4294967295L) {
                    return null;
                }
                return new UInt32Value(parsed);
            } catch (NumberFormatException ex) {
                return null;
            }

        }
        return null;
    }
}
