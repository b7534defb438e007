/*
 * Builds Action models from JSON. parseActions keeps the JsonObject entries of a list and parses
 * each with parseAction, which reads scalar fields with defaults and hands its "in" and "out"
 * lists to parseParams. parseParams in turn delegates each parameter to ParamParser. A missing
 * list at either level yields an empty list.
 */
package app.spec;

import model.Action;
import model.Param;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import json.ConfigList;
import json.JsonObject;
import valvotro.ActionUrn;

public final class ActionParser {
    public static Action parseAction(JsonObject json){
        // A missing iid becomes -1; a missing type, description or name is read as the empty
        // string.
        int iid = json.optInt("iid", -1);
        ActionUrn type = ActionUrn.parse(json.optString("type",""));
        String description = json.optString("description", "");
        String name = json.optString("name", "");
        Integer source=json.getInteger("source");
        ConfigList inList = json.getList("in");
        // Inputs come from "in" and outputs from "out", and they are passed to the constructor in
        // that order.
        List<Param> params1 = parseParams(inList);
        ConfigList outList = json.getList("out");
        List<Param> params2 = parseParams(outList);

        return new Action(
                iid,
                type,
                description,
                name,
                source,
                params1,
                params2
        );
    }

    public static List<Action> parseActions(ConfigList list) {
        if (list == null) {
            return new ArrayList<>();
        }
        Stream<Object> stream = list.stream();

        // Entries that are not JSON objects are dropped silently rather than rejected, and the
        // rest keep their order.
        stream = stream.filter(ActionParser::isActionEntry);

        Stream<Action> stream1 = stream.map(ActionParser::toAction);

        List<Action> collect = stream1.collect(Collectors.toList());
        return collect;
    }

    public static List<Param> parseParams(ConfigList list) {
        if (list == null) {
            return new ArrayList<>();
        }
        Stream<Object> stream = list.stream();

        stream = stream.filter(ActionParser::isParamEntry);

        Stream<Param> stream1 = stream.map(ActionParser::toParam);

        List<Param> collect = stream1.collect(Collectors.toList());
        return collect;
    }

    public static boolean isActionEntry(Object o) {
        return o instanceof JsonObject;
    }

    public static Action toAction(Object o) {
        return ActionParser.parseAction((JsonObject) o);
    }

    public static boolean isParamEntry(Object o) {
        return o instanceof JsonObject;
    }

    public static Param toParam(Object o) {
        return ParamParser.parseParam((JsonObject) o);
    }

}
