/*
 * Carries one service property as read from a device description: its iid and name, which getId
 * and getName expose, plus public type, format, access rule, constraint and unit fields. All
 * fields are final and set only by the constructor, so a property does not change after it is
 * built.
 */
package model;

import attribute.AccessRule;
import attribute.Unit;
import constraint.Constraint;
import dataformat.DataTypeRef;
import valvotro.PropertyUrn;

/**
 * One property of a service, keyed in it by iid.
 */
public class DdfProperty {
    private final int iid;
    private final String name;
    /**
     * Boxed, so unlike iid it can be null.
     */
    public final Integer source;
    public final PropertyUrn type;
    public final String description;
    public final DataTypeRef format;
    public final AccessRule access;
    public final Constraint constraint;
    public final Unit unit;

    public DdfProperty(int iid, String name, Integer source, PropertyUrn type, String description,
            DataTypeRef format, AccessRule access, Constraint constraint, Unit unit) {
        this.iid = iid;
        this.name = name;
        this.source = source;
        this.type = type;
        this.description = description;
        this.format = format;
        this.access = access;
        this.constraint = constraint;
        this.unit = unit;
    }

    public int getId() {
        return iid;
    }

    public String getName() {
        return name;
    }
}
