/*
 * Looks up named type definitions in the table that ServiceContext exposes while
 * parseServiceDefinition runs. An unknown name throws IllegalArgumentException, and
 * resolveDataType returns just the definition's "data-type" string.
 */
package app.spec;

import json.JsonObject;

public class DataTypeRefs {

    public static String resolveDataType(String refName) {
        JsonObject jsonObject = ServiceContext.getDataTypeDefs();

        // Outside a parse the table is null, so this call fails with NullPointerException.
        if (!jsonObject.has(refName)) {
            throw new IllegalArgumentException("DataTypeDef refName " + refName + " not exist");
        }
        return jsonObject.getObject(refName).getString("data-type");
    }


    public static JsonObject getDataTypeDef(String refName) {
        JsonObject jsonObject = ServiceContext.getDataTypeDefs();

        if (!jsonObject.has(refName)) {
            throw new IllegalArgumentException("DataTypeDef refName not exist");
        }
        return jsonObject.getObject(refName);
    }
}
