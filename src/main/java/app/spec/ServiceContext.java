/*
 * Parses a whole device definition and keeps that document's "data-type-defs" object in a static
 * field for the length of the parse, so nested parsers can resolve type references through
 * DataTypeRefs. Parsing is synchronized on the class, so only one definition at a time occupies
 * the shared field.
 */
package app.spec;

import dataformat.DataTypeRef;

import model.DdfDevice;
import model.DdfModule;

import json.ConfigList;
import json.JsonObject;

import valvotro.DeviceKind;
import valvotro.DeviceUrn;
import valvotro.DiscoveryMode;

import java.util.ArrayList;
import java.util.List;

public class ServiceContext {

    public static JsonObject dataTypeDefs;

    public static void addDataTypeDefs(JsonObject jsonObject, DdfDevice d) {
        if (jsonObject == null) {
            return;
        }
        // Each key of the definitions object becomes a "$ref/data-type-defs/" reference whose
        // default is added to the device; a null object adds nothing.
        ArrayList<String> list = new ArrayList<>(jsonObject.keySet());
        for (String refName : list) {
            DataTypeRef refType = DataTypeRef.parse("$ref/data-type-defs/" + refName);
            d.addDataType(refType.createDefault());
        }
    }

    public synchronized static DdfDevice parseServiceDefinition(JsonObject json) {
        DeviceUrn type = DeviceUrn.parse(json.optString("type", ""));
        String description = json.optString("description", "");
        String version = json.optString("protocol-version", "");
        DeviceKind deviceKind = DeviceKind.fromLabel(json.optString("class", ""));
        DiscoveryMode dynamic = DiscoveryMode.fromCode(json.optInt("dynamic", -1));
        // Set before modules are parsed so references inside them can resolve, and cleared below
        // once the defaults have been added.
        dataTypeDefs = json.getObject("data-type-defs");
        ConfigList key = json.getList("modules");
        List<DdfModule> modules = ModuleParser.parseModules(key);
        DdfDevice d = new DdfDevice(
                type,
                description,
                version,
                deviceKind, dynamic,
                modules
        );
        addDataTypeDefs(dataTypeDefs, d);
        dataTypeDefs = null;
        return d;
    }

    public static JsonObject getDataTypeDefs() {
        return dataTypeDefs;
    }
}
