/*
 * Holds a 16-bit unsigned number in an int, limited to 0..65535 on conversion, with value-based
 * equality and ordering.
 */
package config;

import dataformat.DataValue;
import java.util.Objects;

public class UInt16Value extends DataValue {
    public int value = 0;

    public UInt16Value() {
    }

    public UInt16Value(int value) {
        this.value = value;
    }

    /**
     * True only for the exact same class when this value is at most other's: 10 accepts 10 and
     * 65535 but not 9. A null other throws NullPointerException.
     */
    @Override
    public boolean accepts(DataValue other) {
        if (other.getClass() != this.getClass()) {
            return false;
        }

        UInt16Value value = (UInt16Value) other;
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
        UInt16Value that = (UInt16Value) o;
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
     * Integer and String inputs both pass the same 0..65535 check. The String "70000" parses but
     * is rejected. "abc" throws NumberFormatException, which is swallowed, so control reaches the
     * final return null. Long and other types give null.
     */
    public static UInt16Value fromObject(Object object) {
        if (object instanceof Integer) {
            if (((Integer) object) < 0 || ((Integer) object) > 65535) {
                return null;
            }
            return new UInt16Value(((Integer) object).intValue());
        } else if (object instanceof String) {
            try {
                int value = Integer.valueOf((String) object);
                if (value < 0 || value > 65535) {
                    return null;
                }
                return new UInt16Value(value);
            } catch (NumberFormatException ex) {
            }
        }
        return null;
    }
}
