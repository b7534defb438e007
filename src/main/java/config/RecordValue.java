/*
 * Describes a named record whose field specs are built from a JSON "fields" object, keyed by field
 * name.
 */
package config;

import dataformat.DataValue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import json.JsonObject;

public class RecordValue extends DataValue {
    public Map<String, PropertySpec> fields;
    public String name;

    public RecordValue(Map<String, PropertySpec> fields, String name) {
        this.fields = fields;
        this.name = name;
    }

    /**
     * Each field is parsed by PropertySpec.fromJson, so an invalid field, such as one with both
     * "value-list" and "max-length", throws and no record is returned. The HashMap keeps no field
     * order.
     */
    public static RecordValue fromJson(JsonObject jsonObject, String name) {
        JsonObject fields = jsonObject.getObject("fields");
        List<String> keys = new ArrayList<>(fields.keySet());
        Map<String, PropertySpec> propertySpecMap = new HashMap<>();
        for (String key : keys) {
            propertySpecMap.put(key, PropertySpec.fromJson(fields.getObject(key)));
        }
        return new RecordValue(propertySpecMap, name);
    }
}
