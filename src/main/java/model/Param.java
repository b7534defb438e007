package model;

import attribute.Unit;
import constraint.Constraint;
import dataformat.DataTypeRef;

/**
 * An action parameter or event argument. One given by a data-type-defs reference has no
 * constraint and no unit.
 */
public class Param {
    public final String description;
    public final DataTypeRef format;
    public final Constraint constraint;
    public final Unit unit;

    public Param(String description, DataTypeRef format) {
        this(description, format, null, null);
    }

    public Param(String description, DataTypeRef format, Constraint constraint, Unit unit) {
        this.description = description;
        this.format = format;
        this.constraint = constraint;
        this.unit = unit;
    }
}
