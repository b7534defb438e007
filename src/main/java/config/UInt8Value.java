/*
 * Holds an 8-bit unsigned number in an int, limited to 0..255 on conversion, with value-based
 * equality and ordering.
 */
package config;

import dataformat.DataValue;
import java.util.Objects;

public class UInt8Value extends DataValue {
    public int value = 0;

    public UInt8Value() {
    }

    public UInt8Value(int value) {
        this.value = value;
    }

    /**
     * True only for the exact same class when this value is at most other's: 0 accepts 255 but 200
     * does not accept 100. A null other throws NullPointerException.
     */
    @Override
    public boolean accepts(DataValue other) {
        if (other.getClass() != this.getClass()) {
            return false;
        }

        UInt8Value value = (UInt8Value) other;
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
        UInt8Value uInt8Value = (UInt8Value) o;
        return value == uInt8Value.value;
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
     * Integer and String inputs share the 0..255 check: 256 and "-1" both give null. Unparseable
     * text throws NumberFormatException, which is swallowed, so control falls through to the final
     * null. Long and other types give null.
     */
    public static UInt8Value fromObject(Object object) {
        if (object instanceof Integer) {
            if (((Integer) object) < 0 || ((Integer) object) > 255) {
                return null;
            }
            return new UInt8Value(((Integer) object).intValue());
        } else if (object instanceof String) {
            try {
                int value = Integer.valueOf((String) object);
                if (value < 0 || value > 255) {
                    return null;
                }
                return new UInt8Value(value);
            } catch (NumberFormatException ex) {
            }
        }
        return null;
    }
}
