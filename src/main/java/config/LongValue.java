/*
 * Wraps a long. Values are compared by value, ordered in accepts, and built from Integer, Long or
 * decimal text.
 */
package config;

import dataformat.DataValue;
import java.util.Objects;

public class LongValue extends DataValue {
    public long value = 0;

    public LongValue() {
    }

    public LongValue(long value) {
        this.value = value;
    }

    /**
     * True only for the exact same class when this value is at most other's, for example 5 accepts
     * 9 but not 4. A null other throws NullPointerException.
     */
    @Override
    public boolean accepts(DataValue other) {
        if (other.getClass() != this.getClass()) {
            return false;
        }

        LongValue value = (LongValue) other;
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
        LongValue that = (LongValue) o;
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
     * An Integer is widened to long with no loss. Text beyond the long range, such as
     * "9223372036854775808", makes Long.valueOf throw and gives null. Other types give null.
     */
    public static LongValue fromObject(Object object) {
        if (object instanceof Integer) {
            return new LongValue(((Integer) object).intValue());
        } else if (object instanceof Long) {
            return new LongValue(((Long) object).longValue());
        } else if (object instanceof String) {
            try {
                return new LongValue(Long.valueOf((String) object));
            } catch (NumberFormatException ex) {
                return null;
            }
        }
        return null;
    }
}
