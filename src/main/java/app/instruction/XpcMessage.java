/*
 * Mutable message record carrying a device id, session, addresses, integer flags, a JSON spec body
 * and an Android Bundle of extras, assembled through the nested fluent builder. The builder
 * creates one XpcMessage in its constructor and every with* call writes straight into it. build()
 * returns that same instance, not a copy, so builder calls made after build() still change the
 * returned message. Extras has no setter or builder method and can only be set through its public
 * field.
 */
package app.instruction;

import android.os.Bundle;

import json.JsonObject;

public class XpcMessage {
    public String deviceId;
    public String from;
    /**
     * Only reachable by direct field access; toString prints it under the label property.
     */
    public Bundle extras;
    public int flags;
    public JsonObject specMessage;
    public String session;
    public String to;

    public String getDeviceId() {
        return deviceId;
    }

    public int getFlags() {
        return flags;
    }

    public String getFrom() {
        return from;
    }

    public String getSession() {
        return session;
    }

    public JsonObject getSpecMessage() {
        return specMessage;
    }

    public String getTo() {
        return to;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setSpecMessage(JsonObject specMessage) {
        this.specMessage = specMessage;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /**
     * Omits session. The spec message and extras print through their own toString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("XpcIns{");
        sb.append("did='").append(deviceId).append('\'');
        sb.append(", specMsg=").append(specMessage);
        sb.append(", from='").append(from).append('\'');
        sb.append(", to='").append(to).append('\'');
        sb.append(", property=").append(extras);
        sb.append(", flags=").append(flags);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Each with* call mutates the single held message and returns this, so the calls chain in any
     * order.
     */
    public static class XpcMessageBuilder {
        public XpcMessage message;

        public XpcMessageBuilder() {
            message = new XpcMessage();
        }

        /**
         * Returns the held instance itself, so building twice yields the same object.
         */
        public XpcMessage build() {
            return message;
        }

        public XpcMessageBuilder withDeviceId(String deviceId) {
            message.setDeviceId(deviceId);
            return this;
        }

        public XpcMessageBuilder withFlags(int flags) {
            message.setFlags(flags);
            return this;
        }

        public XpcMessageBuilder withFrom(String from) {
            message.setFrom(from);
            return this;
        }

        public XpcMessageBuilder withSession(String session) {
            message.setSession(session);
            return this;
        }

        public XpcMessageBuilder withSpecMessage(JsonObject specMessage) {
            message.setSpecMessage(specMessage);
            return this;
        }

        public XpcMessageBuilder withTo(String to) {
            message.setTo(to);
            return this;
        }
    }
}
