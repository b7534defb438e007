package value;

import dataformat.DataTypeRef;

/**
 * One entry of a "value-list": the value as written and its description.
 */
public class NamedValue {
    public final DataTypeRef type;
    public final String id;
    public final String name;

    public NamedValue(DataTypeRef type, String id, String name) {
        this.type = type;
        this.id = id;
        this.name = name;
    }
}
