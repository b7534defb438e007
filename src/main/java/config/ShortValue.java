/*
 * Holds a short-ranged number in an int and converts input into it, with value-based equality and
 * ordering.
 */
package config;

import dataformat.DataValue;
import java.util.Objects;

public class ShortValue extends DataValue {
    public int value = 0;

    public ShortValue() {
    }

    public ShortValue(int value) {
        this.value = value;
    }

    /**
     * True only for the exact same class when this value is at most other's: 100 accepts 100 and
     * 200 but not 99. A null other throws NullPointerException.
     */
    @Override
    public boolean accepts(DataValue other) {
        if (other.getClass() != this.getClass()) {
            return false;
        }

        ShortValue value = (ShortValue) other;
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
        ShortValue that = (ShortValue) o;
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
     * Both paths enforce -32768..32767. Integer 40000 fails the explicit bound check. The String
     * "40000" makes Short.valueOf throw NumberFormatException, and both give null. Long and other
     * types also give null.
     */
    public static ShortValue fromObject(Object object) {
        if (object instanceof Integer) {
            if (((Integer) object) <= Short.MAX_VALUE && ((Integer) object) >= Short.MIN_VALUE) {
                return new ShortValue(((Integer) object).intValue());
            }
            return null;
        } else if (object instanceof String) {
            try {
                return new ShortValue(Short.valueOf((String) object));
            } catch (NumberFormatException ex) {
                return null;
            }
        }
        return null;
    }
}
