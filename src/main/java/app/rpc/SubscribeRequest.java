/*
 * Builds subscribe and unsubscribe calls for one device, with id and method in the header. Event
 * ids are collected into a list that toJsonString places under params.
 */
package app.rpc;

import json.JsonArray;
import json.JsonObject;

public class SubscribeRequest extends RpcRequest {

    public JsonObject header;

    public JsonObject params;

    public JsonArray actions;

    public SubscribeRequest(int id,String did, String method) {
        header = new JsonObject();
        params = new JsonObject();
        actions = new JsonArray();

        header.putInt("id", id);
        header.putString("method",method);
        params.putString("did", did);
    }

    public static SubscribeRequest subscribeEvents(int id,String did) {
        return new SubscribeRequest(id, did,"subscribe_events_v3");
    }

    public static SubscribeRequest subscribeProperties(int id,String did) {
        return new SubscribeRequest(id, did,"subscribe_properties_v3");
    }

    public static SubscribeRequest unsubscribeEvents(int id,String did) {
        return new SubscribeRequest(id, did,"unsubscribe_events_v3");
    }

    @Override
    public String toJsonString() {
        // Here "iid" holds an array of plain strings, unlike the object entries of the other
        // requests; for example, addEvent("a") then addEvent("b") gives "iid":["a","b"].
        params.put("iid",actions);
        header.put("params",params);
        return header.toString();
    }

    public SubscribeRequest addEvent(String eid) {
        actions.addString(eid);
        return this;
    }
}
