/*
 * Builds DdfModule models from JSON, parsing each module's "services" list through ServiceParser.
 * parseModules keeps JsonObject entries only and returns an empty list when given null.
 */
package app.spec;

import model.DdfModule;
import model.DdfService;

import json.ConfigList;
import json.JsonObject;

import valvotro.ModuleUrn;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ModuleParser {
    public static DdfModule parseModule(JsonObject json){
        int iid=json.optInt("iid",-1);
        // The JSON "name" field becomes the display name, which is passed after the description in
        // the constructor.
        String display_name=json.optString("name","");
        // A missing iid becomes -1, and a missing name, type or description is read from the empty
        // string.
        ModuleUrn type = ModuleUrn.parse(json.optString("type",""));
        String description=json.optString("description","");

        ConfigList key=json.getList("services");
        List<DdfService> services = ServiceParser.parseServices(key);

        return new DdfModule(
                iid,
                type,
                description,
                display_name,
                services
        );
    }
    public static List<DdfModule> parseModules(ConfigList list){
        return list == null
                ? new ArrayList<DdfModule>()
                : list.stream()
                        .filter(ModuleParser::isModuleEntry)
                        .map(ModuleParser::toModule)
                        .collect(Collectors.toList());
    }

    public static boolean isModuleEntry(Object o) {
        return o instanceof JsonObject;
    }
    public static DdfModule toModule(Object o) {
        return ModuleParser.parseModule((JsonObject) o);
    }
}
