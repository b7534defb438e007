/*
 * Turns one property JSON object into a DdfProperty, reading its type, format, access list,
 * optional constraint and unit. parseProperties applies this to each JsonObject entry of a list
 * and returns an empty list for null.
 */
package app.spec;

import attribute.AccessRule;
import attribute.Unit;

import dataformat.DataTypeRef;

import constraint.Constraint;

import model.DdfProperty;

import mapping.ValueFactory;

import json.ConfigList;
import json.JsonObject;

import valvotro.PropertyUrn;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class PropertyParser {
    public static DdfProperty parseProperty(JsonObject json){
        PropertyUrn type = PropertyUrn.parse(json.optString("type",""));
        String description = json.optString("description", "");
        // Unlike ParamParser, references to data-type-defs get no special case here; every format
        // goes through the same constraint handling.
        DataTypeRef format = DataTypeRef.parse(json.optString("format", ""));
        // The access list is converted first, so a problem in it surfaces before the constraint
        // checks below.
        AccessRule access = ValueFactory.buildPayload(json.getList("access"));
        Constraint constraint = null;
        // At most one of value-list, value-range and max-length may appear; any pair throws
        // IllegalArgumentException, so constraint is set by a single block below or stays null.
        if (json.has("value-list") && json.has("value-range")) {
            throw new IllegalArgumentException("value-list & value-range both exist!");
        }
        if (json.has("value-list") && json.has("max-length")) {
            throw new IllegalArgumentException("value-list & max-length both exist!");
        }
        if (json.has("value-range") && json.has("max-length")) {
            throw new IllegalArgumentException("value-range & max-length both exist!");
        }
        if (json.has("value-list")) {
            ConfigList list = json.getList("value-list");
            constraint = ValueFactory.createGroup(format,list);
        }
        if (json.has("value-range")) {
            ConfigList list = json.getList("value-range");
            constraint = ValueFactory.createList(format, list);
        }
        if (json.has("max-length")) {
            Integer maxLength = json.getInteger("max-length");
            constraint = ValueFactory.createNumber(format, maxLength);
        }

        Unit unit = Unit.fromString(json.optString("unit", "undefined"));


        return new DdfProperty(
                json.optInt("iid", -1),
                json.optString("name", "no name"),
                json.getInteger("source"),
                type,
                description,
                format,
                access,
                constraint,
                unit
        );

    }

    public static List<DdfProperty> parseProperties(ConfigList list){
        if (list ==null){
            return new ArrayList<>();
        }
        // Non-object entries are dropped silently.
        return list.stream()
                .filter(PropertyParser::isPropertyEntry)
                .map(PropertyParser::toProperty)
                .collect(Collectors.toList());
    }

    public static boolean isPropertyEntry(Object o) {
        return o instanceof JsonObject;
    }
    public static DdfProperty toProperty(Object o) {
        return PropertyParser.parseProperty((JsonObject) o);
    }
}
