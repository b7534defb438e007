/*
 * Wraps a boolean for the shared data-value model and converts loosely typed input into it,
 * returning null for anything it cannot read.
 */
package config;

import dataformat.DataValue;

public class BooleanValue extends DataValue {
    public boolean value = false;

    public BooleanValue() {
    }

    public BooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    /**
     * Accepts a Boolean, the strings "true"/"false" in any letter case or exactly "1"/"0", and the
     * Integers 1/0. Anything else gives null rather than a default: "yes", " true" with a space,
     * Integer 2, a Long 1 or null.
     */
    public static BooleanValue fromObject(Object obj) {
        if (obj instanceof Boolean) {
            return new BooleanValue((Boolean) obj);
        } else if (obj instanceof String) {
            String value = (String) obj;
            if ("true".equalsIgnoreCase(value) || "1".equals(value)) {
                return new BooleanValue(true);
            } else if ("false".equalsIgnoreCase(value) || "0".equals(value)) {
                return new BooleanValue(false);
            }
        } else if (obj instanceof Integer) {
            Integer value = (Integer) obj;
            if (value == 1) {
                return new BooleanValue(true);
            } else if (value == 0) {
                return new BooleanValue(false);
            }
        }
        return null;
    }
}
