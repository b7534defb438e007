/*
 * Builds DdfService models from JSON, delegating a service's "properties", "actions" and "events"
 * lists to PropertyParser, ActionParser and EventParser. parseServices keeps the JsonObject
 * entries of a list and returns an empty list for null.
 */
package app.spec;

import model.Action;
import model.DdfProperty;
import model.DdfService;
import model.Event2;

import json.ConfigList;
import json.JsonObject;

import valvotro.ServiceUrn;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ServiceParser {
    public static DdfService parseService(JsonObject json){
        // A missing iid becomes -1, and a missing name, type or description is read from the empty
        // string.
        int iid=json.optInt("iid",-1);
        String name=json.optString("name","");
        ServiceUrn type = ServiceUrn.parse(json.optString("type",""));
        String description = json.optString("description", "");
        ConfigList key=json.getList("properties");
        // Each of the three lists may be absent, and the matching parser then yields an empty list
        // rather than null.
        List<DdfProperty> properties = PropertyParser.parseProperties(key);
        ConfigList key1=json.getList("actions");
        List<Action> actions = ActionParser.parseActions(key1);
        ConfigList key2=json.getList("events");
        List<Event2> events=EventParser.parseEvents(key2);

        return new DdfService(
        iid,
                type,
                description,
                name,
                  properties,
                actions,
                events
        );
    }
    public static List<DdfService> parseServices(ConfigList list){
        return list == null ? new ArrayList<>()
                : list.stream().filter(ServiceParser::isServiceEntry)
                .map(ServiceParser::toService)
                .collect(Collectors.toList());
    }

    public static boolean isServiceEntry(Object o) {
        return o instanceof JsonObject;
    }
    public static DdfService toService(Object o) {
        return ServiceParser.parseService((JsonObject) o);
    }
}
