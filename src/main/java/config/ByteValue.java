/*
 * Holds a byte-ranged number in an int and converts input into it. Values are ordered by accepts
 * and compared by value in equals and hashCode.
 */
package config;

import dataformat.DataValue;
import java.util.Objects;

public class ByteValue extends DataValue {
    public int value = 0;

    public ByteValue() {
    }

    public ByteValue(int value) {
        this.value = value;
    }

    /**
     * True only when other is exactly this class and this value is not above other's, so 5 accepts
     * 5 and 7 but not 4. A subclass instance is rejected, and a null other throws
     * NullPointerException from getClass.
     */
    @Override
    public boolean accepts(DataValue other) {
        if (other.getClass() != this.getClass()) {
            return false;
        }

        ByteValue value = (ByteValue) other;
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
        ByteValue byteValue = (ByteValue) o;
        return value == byteValue.value;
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
     * Both paths enforce the range -128..127. An Integer 200 is caught by the explicit bound
     * check. The String "200" makes Byte.valueOf throw NumberFormatException, so it also gives
     * null. Other types, including Long, give null.
     */
    public static ByteValue fromObject(Object object) {
        if (object instanceof Integer) {
            if (((Integer) object) <= Byte.MAX_VALUE && ((Integer) object) >= Byte.MIN_VALUE) {
                return new ByteValue(((Integer) object).intValue());
            }
            return null;
        } else if (object instanceof String) {
            try {
                return new ByteValue(Byte.valueOf((String) object));
            } catch (NumberFormatException ex) {
                return null;
            }
        }
        return null;
    }
}
