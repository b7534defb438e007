/*
 * Turns one parameter JSON object into a Param, choosing between a reference to a shared type
 * definition and an inline type with an optional constraint and unit.
 */
package app.spec;

import attribute.Unit;

import dataformat.DataTypeRef;

import constraint.Constraint;

import model.Param;

import mapping.ValueFactory;

import json.ConfigList;
import json.JsonObject;

public class ParamParser {
    public static Param parseParam(JsonObject json) {

        String description = json.optString("description", "");
        String format = json.optString("format", "");

        // A format containing "data-type-defs" is a reference, so only description and format are
        // kept; any value-list, value-range, max-length or unit on it is ignored.
        if (format.contains("data-type-defs")) {
            DataTypeRef format1 = DataTypeRef.parse(format);

            return new Param(
                    description,
                    format1
            );
        } else {
            DataTypeRef format1 = DataTypeRef.parse(format);
            Constraint value = null;
            // The three constraint keys are mutually exclusive and checked before anything is
            // built, so at most one of the blocks below assigns value; with none present it stays
            // null.
            if (json.has("value-list") && json.has("value-range")) {
                throw new IllegalArgumentException("value-list & value-range both exist!");
            }
            if (json.has("value-list") && json.has("max-length")) {
                throw new IllegalArgumentException("value-list & max-length both exist!");
            }
            // For example, an object with both value-range and max-length passes the first two
            // checks and throws here.
            if (json.has("value-range") && json.has("max-length")) {
                throw new IllegalArgumentException("value-range & max-length both exist!");
            }
            if (json.has("value-list")) {
                ConfigList config = json.getList("value-list");
                value = ValueFactory.createGroup(format1, config);
            }
            if (json.has("value-range")) {
                ConfigList range = json.getList("value-range");
                value = ValueFactory.createList(format1, range);
            }
            if (json.has("max-length")) {
                Integer maxLength = json.getInteger("max-length");
                value = ValueFactory.createNumber(format1, maxLength);
            }
            // A missing unit is looked up as "undefined".
            Unit unit = Unit.fromString(json.optString("unit", "undefined"));
            return new Param(
                    description,
                    format1,
                    value,
                    unit
            );
        }

    }
}
