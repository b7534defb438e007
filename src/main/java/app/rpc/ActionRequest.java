/*
 * Builds a JSON action_v3 call for one device action. The constructor fills header and params, the
 * add*Value calls append argument objects, and toJsonString assembles the parts.
 */
package app.rpc;

import json.JsonArray;
import json.JsonObject;

public class ActionRequest extends RpcRequest {

   public JsonObject header;
   public JsonObject params;
   public JsonArray actions;

   public ActionRequest(int id,String did, String aiid) {
      header = new JsonObject();
      params = new JsonObject();
      actions = new JsonArray();

      header.putInt("id", id);
      header.putString("method","action_v3");
      params.putString("did", did);
      params.putString("iid",aiid);
   }

   public static ActionRequest create(int id,String did, String aiid) {
      return new ActionRequest(id,did,aiid);
   }

   /**
    * Nesting happens only here: actions goes under params as "in" and params goes under header as
    * "params", giving roughly {id, method, params:{did, iid, in:[{value:...}]}}.
    */
   @Override
   public String toJsonString() {
      params.put("in",actions);
      header.put("params",params);
      return header.toString();
   }

   public ActionRequest addIntValue(int value) {
      JsonObject object = new JsonObject();
      object.putInt("value", value);
      // Arguments keep the order of the add calls; each one is an object with a single "value"
      // key.
      actions.add(object);
      return this;
   }

   public ActionRequest addStringValue(String value) {
      JsonObject object = new JsonObject();
      object.putString("value", value);
      actions.add(object);
      return this;
   }

   public ActionRequest addBoolValue(boolean value) {
      JsonObject object = new JsonObject();
      object.putBoolean("value", value);
      actions.add(object);
      return this;
   }
}
