/*
 * Holds a max-length limit; being boxed, the value may be null.
 */
package value;

import constraint.Constraint;

/**
 * A "max-length" constraint.
 */
public class NumberValue implements Constraint {
    public final Integer value;

    public NumberValue(Integer value) {
        this.value = value;
    }
}
