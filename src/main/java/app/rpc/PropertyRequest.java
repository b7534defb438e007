/*
 * Builds get_properties_v3 or set_properties_v3 calls: the factories set id and method, and each
 * addGet or addSet call appends one entry per property for toJsonString to emit. Unlike the other
 * requests there is no separate header, so id and method sit at the top level beside the entry
 * list.
 */
package app.rpc;

import json.JsonArray;
import json.JsonObject;

public class PropertyRequest extends RpcRequest {

    public JsonObject params;

    public JsonArray actions;

    public String did;

    public PropertyRequest(int id,String did,String method) {
        params = new JsonObject();
        actions = new JsonArray();

        params.putInt("id",id);
        params.putString("method",method);
        // Stored on the request rather than written into params, because each entry carries its
        // own did.
        this.did = did;
    }

    public static PropertyRequest getProperties(int id,String did) {
        return new PropertyRequest(id,did,"get_properties_v3");
    }

    public static PropertyRequest setProperties(int id,String did) {
        return new PropertyRequest(id,did,"set_properties_v3");
    }

    @Override
    public String toJsonString() {
        // Output is roughly {id, method, params:[{did, iid, value?}, ...]}, with entries in the
        // order they were added.
        params.put("params",actions);
        return params.toString();
    }

    public PropertyRequest addGetProperty(String iid) {
        JsonObject object = new JsonObject();
        object.putString("did",this.did);
        object.putString("iid", iid);
        actions.add(object);
        return this;
    }

    public PropertyRequest addSetIntProperty(String iid,int value) {
        JsonObject object = new JsonObject();
        object.putString("did",this.did);
        object.putString("iid", iid);
        // A set entry adds a typed "value" key to the did and iid pair that a get entry carries.
        object.putInt("value",value);
        actions.add(object);
        return this;
    }

    public PropertyRequest addSetStringProperty(String iid,String value) {
        JsonObject object = new JsonObject();
        object.putString("did",this.did);
        object.putString("iid", iid);
        object.putString("value",value);
        actions.add(object);
        return this;
    }

    public PropertyRequest addSetBoolProperty(String iid,boolean value) {
        JsonObject object = new JsonObject();
        object.putString("did",this.did);
        object.putString("iid", iid);
        object.putBoolean("value",value);
        actions.add(object);
        return this;
    }
}
