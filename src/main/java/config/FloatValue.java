/*
 * Holds a float and converts several numeric types and strings into it. accepts orders two values
 * with a strict comparison.
 */
package config;

import dataformat.DataValue;

public class FloatValue extends DataValue {
    public float value = 0f;

    public FloatValue() {
    }

    public FloatValue(float value) {
        this.value = value;
    }


    public FloatValue(int value) {
        this.value = value;
    }

    /**
     * Narrows to float, so doubles lose precision and very large ones become infinity.
     */
    public FloatValue(double value) {
        this.value = (float) value;
    }

    /**
     * Strict less-than means a value does not accept an equal one: 2.0 accepts 3.0 but not 2.0.
     * NaN on either side gives false.
     */
    @Override
    public boolean accepts(DataValue other) {
        if (other.getClass() != this.getClass()) {
            return false;
        }

        FloatValue value = (FloatValue) other;
        return this.value < value.value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    /**
     * Float, Double, Integer and parseable String inputs are converted; a Long or other type gives
     * null. Float.valueOf also reads forms such as "1e3" and "NaN".
     */
    public static FloatValue fromObject(Object object) {
        if (object instanceof Float) {
            return new FloatValue(((Float) object).floatValue());
        } else if (object instanceof Double) {
            return new FloatValue((((Double) object).doubleValue()));
        } else if (object instanceof Integer) {
            return new FloatValue(((Integer) object).intValue());
        } else if (object instanceof String) {
            try {
                return new FloatValue(Float.valueOf((String) object));
            } catch (NumberFormatException ex) {
                return null;
            }

        }
        return null;
    }
}
