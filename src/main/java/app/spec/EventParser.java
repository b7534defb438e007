/*
 * Builds Event2 models from JSON the same way ActionParser builds actions. parseEvents keeps
 * JsonObject entries and parses each, and ParamParser turns every event's "arguments" list into
 * Param objects. Missing lists yield empty lists.
 */
package app.spec;

import model.Event2;
import model.Param;

import json.ConfigList;
import json.JsonObject;

import valvotro.EventUrn;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class EventParser {
    public static Event2 parseEvent(JsonObject json){
        int iid = json.optInt("iid", -1);
        EventUrn type = EventUrn.parse(json.optString("type",""));

        String description = json.optString("description", "");
        // Unlike ActionParser, a missing name defaults to "no name" rather than the empty string;
        // a missing iid still becomes -1.
        String name = json.optString("name", "no name");
        Integer source=json.getInteger("source");

        ConfigList key = json.getList("arguments");
        List<Param> argsList = parseArguments(key);

        return new Event2(
                iid,
                type,
                description,
                name,
                source,
                argsList
        );


    }
    public static List<Event2> parseEvents(ConfigList list){
        if (list == null) {
            return new ArrayList<>();
        }
        // Non-object entries are skipped without error, and parsed events keep the list's order.
        return list.stream()
                .filter(EventParser::isEventEntry)
                .map(EventParser::toEvent)
                .collect(Collectors.toList());
    }

    public static List<Param> parseArguments(ConfigList list){
        if (list == null) {
            return new ArrayList<>();
        }
        return list.stream()
                .filter(EventParser::isArgumentEntry)
                .map(EventParser::toArgument)
                .collect(Collectors.toList());
    }

    public static boolean isEventEntry(Object o) {
        return o instanceof JsonObject;
    }

    public static Event2 toEvent(Object o) {
        return parseEvent((JsonObject) o);
    }
    public static boolean isArgumentEntry(Object o) {
        return o instanceof JsonObject;
    }
    public static Param toArgument(Object o){
        return ParamParser.parseParam((JsonObject) o);
    }


}
