package value;

import constraint.Constraint;
import dataformat.DataTypeRef;

import java.util.List;

/**
 * A "value-range" constraint: its elements as written (minimum, maximum, step).
 */
public class ListValue implements Constraint {
    public final DataTypeRef type;
    public final List<Object> elements;

    public ListValue(DataTypeRef type, List<Object> elements) {
        this.type = type;
        this.elements = elements;
    }
}
