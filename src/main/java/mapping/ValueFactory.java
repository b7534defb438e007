/*
 * Static helpers that turn parsed config data into value objects. buildPayload and createGroup
 * stream a ConfigList and keep only elements of the wanted type, strings for an AccessRule and
 * JsonObject records for a GroupValue, silently dropping the rest, while createList keeps every
 * element unchanged. createNamedValue builds each record from its "value" and "description" keys
 * and is reused by createGroup through createRecord.
 */
package mapping;

import attribute.AccessRule;

import dataformat.DataTypeRef;
import value.GroupValue;
import value.ListValue;
import value.NamedValue;
import value.NumberValue;

import json.ConfigList;
import json.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

public final class ValueFactory {

    /**
     * Example: a list holding "read", 3 and "write" yields an AccessRule built from "read" and
     * "write"; a list with no strings passes an empty list to AccessRule.of.
     */
    public static AccessRule buildPayload(ConfigList configList) {
        return AccessRule.of(configList.stream()
                .filter(o -> isString(o))
                .map(o -> asString(o))
                .collect(Collectors.toList()));
    }

    /**
     * The type argument is not used; only the integer is kept.
     */
    public static NumberValue createNumber(DataTypeRef type, Integer integer) {
        return new NumberValue(integer);
    }

    public static NamedValue createNamedValue(DataTypeRef type, JsonObject jsonObject) {
        String id = jsonObject.getString("value");
        String name = jsonObject.optString("description");

        return new NamedValue(type, id, name);
    }

    public static GroupValue createGroup(DataTypeRef type, ConfigList configList) {
        // Every JsonObject element becomes a NamedValue carrying the group's type; other elements
        // are skipped.
        List<NamedValue> subTypes = configList.stream()
                .filter(o -> isRecord(o))
                .map(o -> createRecord(type, o))
                .collect(Collectors.toList());

        return new GroupValue(subTypes);
    }

    public static ListValue createList(DataTypeRef type, ConfigList configList) {
        List<Object> elements = configList.stream().collect(Collectors.toList());

        return new ListValue(type, elements);
    }

    public static boolean isString(Object o) {
        return o instanceof String;
    }

    public static String asString(Object o) {
        return (String) o;
    }

    public static boolean isRecord(Object o) {
        return o instanceof JsonObject;
    }

    public static NamedValue createRecord(DataTypeRef type, Object o) {
        return createNamedValue(type, (JsonObject) o);
    }

}
