/*
 * Describes a list whose element spec and declared length are read from a JSON "items" object.
 */
package config;

import dataformat.DataValue;
import java.util.ArrayList;
import java.util.List;
import json.JsonObject;

public class ItemListValue extends DataValue {
    public String name = "";

    public List<PropertySpec> items = null;

    public Integer length;

    public ItemListValue(List<PropertySpec> items, Integer length, String name) {
        this.name = name;
        this.items = items;
        this.length = length;
    }

    /**
     * The list always holds exactly one PropertySpec, built from "item". "length", default 0, only
     * sizes the initial capacity and is kept as a field. A negative length makes the ArrayList
     * constructor throw.
     */
    public static ItemListValue fromJson(JsonObject jsonObject, String name) {
        JsonObject items = jsonObject.getObject("items");
        Integer length = items.optInt("length", 0);
        JsonObject prop = items.getObject("item");
        List<PropertySpec> item = new ArrayList<>(length);
        item.add(PropertySpec.fromJson(prop));
        return new ItemListValue(item, length, name);
    }
}
