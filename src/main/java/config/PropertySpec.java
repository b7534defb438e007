/*
 * Reads one property's spec from a JSON object: a description, a parsed format reference, an
 * optional constraint and a unit. The constructor derives the default value from the format, so
 * every spec carries a starting value of its type. fromJson first rejects any pair of the three
 * constraint keys, then builds at most one constraint through ValueFactory and passes all parts to
 * the constructor.
 */
package config;

import constraint.Constraint;
import dataformat.DataTypeRef;
import dataformat.DataValue;
import json.JsonObject;
import mapping.ValueFactory;
import attribute.Unit;

public class PropertySpec {
    public DataValue defaultValue = null;

    public String description;
    public DataTypeRef format;
    public Constraint constraint;

    public Unit unit;

    public PropertySpec(String description, DataTypeRef format, Constraint constraint, Unit unit) {
        this.description = description;
        this.format = format;
        this.constraint = constraint;
        this.unit = unit;
        // Depends on format being non-null; a null format throws NullPointerException here.
        this.defaultValue = format.createDefault();
    }


    public static PropertySpec fromJson(JsonObject jsonObject) {
        String description = jsonObject.optString("description", "");
        // A missing "format" key is passed to DataTypeRef.parse as an empty string, not skipped.
        DataTypeRef format = DataTypeRef.parse(jsonObject.optString("format", ""));
        // Together these three checks reject every pair of "value-list", "value-range" and
        // "max-length", so the chain below sees at most one of them.
        if (jsonObject.has("value-list") && jsonObject.has("value-range")) {
            throw new IllegalArgumentException("value-list & value-range both exist!");
        }
        if (jsonObject.has("value-list") && jsonObject.has("max-length")) {
            throw new IllegalArgumentException("value-list & max-length both exist!");
        }

        if (jsonObject.has("value-range") && jsonObject.has("max-length")) {
            throw new IllegalArgumentException("value-range & max-length both exist!");
        }

        // At most one of the three constraint kinds may be present
        Constraint constraint = null;
        // "value-list" goes to createGroup, "value-range" to createList and "max-length" to
        // createNumber. With none of them present, constraint stays null.
        if (jsonObject.has("value-list")) {
            constraint = ValueFactory.createGroup(format, jsonObject.get("value-list"));
        } else if (jsonObject.has("value-range")) {
            constraint = ValueFactory.createList(format, jsonObject.get("value-range"));
        } else if (jsonObject.has("max-length")) {
            constraint = ValueFactory.createNumber(format, jsonObject.getInt("max-length"));
        }

        // A missing "unit" is read as the string "undefined" before Unit.fromString is called.
        Unit unit = Unit.fromString(jsonObject.optString("unit", "undefined"));
        return new PropertySpec(description, format, constraint, unit);

    }
}
