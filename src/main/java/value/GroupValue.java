package value;

import constraint.Constraint;

import java.util.List;

/**
 * A "value-list" constraint: the allowed values in spec order.
 */
public class GroupValue implements Constraint {
    public final List<NamedValue> values;

    public GroupValue(List<NamedValue> values) {
        this.values = values;
    }
}
