/*
 * Wraps a String with value-based equality and builds it only from String input.
 */
package config;

import dataformat.DataValue;
import java.util.Objects;

public class StringValue2 extends DataValue {
    public String value = "";

    public StringValue2() {
    }

    public StringValue2(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StringValue2 that = (StringValue2) o;
        // Objects.equals lets two instances holding null compare as equal without throwing.
        return Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value);
    }

    @Override
    public String toString() {
        // Returns the held string itself, so it is null if the instance was built with null.
        return value;
    }


    /**
     * Only String input is taken; numbers and booleans give null rather than being turned into
     * text.
     */
    public static StringValue2 fromObject(Object object) {
        if (object instanceof String) {
            return new StringValue2((String) object);
        }
        return null;
    }

}
