/*
 * Common base for the request builders; each subclass renders its accumulated fields as a JSON
 * string when asked.
 */
package app.rpc;

public abstract class RpcRequest {

    public abstract String toJsonString();
}
