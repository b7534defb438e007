/*
 * Wraps an int. Values are compared by value in equals and hashCode, ordered in accepts, and built
 * from Integer or decimal text.
 */
package config;

import dataformat.DataValue;
import java.util.Objects;

public class IntValue extends DataValue {
    public int value = 0;

    public IntValue() {
    }

    public IntValue(int value) {
        this.value = value;
    }

    /**
     * True only for the exact same class with this value at most other's: 3 accepts 3 and 10 but
     * not 2. A null other throws NullPointerException.
     */
    @Override
    public boolean accepts(DataValue other) {
        if (other.getClass() != this.getClass()) {
            return false;
        }

        IntValue value = (IntValue) other;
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
        IntValue that = (IntValue) o;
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
     * A String outside int range, such as "2147483648", makes Integer.valueOf throw, and the
     * result is null. Long and other types also give null.
     */
    public static IntValue fromObject(Object object) {
        if (object instanceof Integer) {
            return new IntValue(((Integer) object).intValue());
        } else if (object instanceof String) {
            try {
                return new IntValue(Integer.valueOf((String) object));
            } catch (NumberFormatException ex) {
                return null;
            }
        }
        return null;
    }
}
