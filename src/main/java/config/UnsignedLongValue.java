/*
 * Holds a non-negative number in a long and converts input into it. Every accepted value stays
 * within 0..4294967295, the same bounds UInt32Value uses. Equality and ordering are by value.
 */
package config;

import dataformat.DataValue;
import java.util.Objects;

public class UnsignedLongValue extends DataValue {
    public long value = 0;

    public UnsignedLongValue() {
    }

    public UnsignedLongValue(long value) {
        this.value = value;
    }

    /**
     * True only for the exact same class when this value is at most other's: 1 accepts 1 and 2 but
     * not 0. A null other throws NullPointerException.
     */
    @Override
    public boolean accepts(DataValue other) {
        if (other.getClass() != this.getClass()) {
            return false;
        }

        UnsignedLongValue value = (UnsignedLongValue) other;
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
        UnsignedLongValue that = (UnsignedLongValue) o;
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
     * Long and String inputs are limited to 0..4294967295: "4294967296" parses but gives null. An
     * Integer needs only the negative check, since it cannot exceed that bound, and is widened to
     * long. Unparseable text throws NumberFormatException, which is swallowed, so control falls
     * through to the final null.
     */
    public static UnsignedLongValue fromObject(Object object) {
        if (object instanceof Long) {
            if (((Long) object) < 0 || ((Long) object) > 4294967295L) {
                return null;
            }

            return new UnsignedLongValue(((Long) object).longValue());
        } else if (object instanceof Integer) {
            if (((Integer) object) < 0) {
                return null;
            }

            return new UnsignedLongValue(((Integer) object).longValue());
        } else if (object instanceof String) {
            try {
                long value = Long.valueOf((String) object);
                if (value < 0 || value > 4294967295L) {
                    return null;
                }

                return new UnsignedLongValue(value);
            } catch (NumberFormatException ex) {

            }

        }
        return null;
    }
}
