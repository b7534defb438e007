/*
 * Converts between JSON spec messages and the protobuf-style QueryEnvelope carried inside a
 * RootMessage, in both directions. Outbound, buildMipPackInfo reads the "method" string of an
 * XpcMessage, picks a numeric kind and fills the matching one-of field of a new QueryEnvelope
 * through the parse* helpers. Those helpers turn each "did" into bytes and split each "iid" string
 * into three integers. Inbound, buildMipPackInfoFromPacket wraps a received packet with its sender
 * and device id, and buildMipResponse later switches on the same kind to render the matching
 * one-of field as JSON through the *ToJson helpers. toPbValue and pbValueToJson are the recursive
 * value converters that both directions share, and every method is static with no mutable state.
 */
package app.packet;

import app.bluetooth.MipUtils;
import app.instruction.XpcMessage;
import app.proto.QueryEnvelope;
import app.proto.RootMessage;
import app.routing.ServiceLocator;
import logging.PgLog;
import miot.device.SubDevice;
import json.ConfigList;
import json.JsonException;
import json.JsonObject;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The numeric kinds set in buildMipPackInfo, switched on in buildMipResponse and
 * getDidFromMipPacket, and named in getMethodNameByType have to agree with each other, because
 * nothing here checks that they do.
 */
public class MipPackConverter {

    private static final String LOG_TAG = "OtSpecMipAdapter";

    /**
     * Recursively builds a Literal from a JSON value by its exact runtime class. Other Number
     * types such as Short or BigDecimal match no branch, so they are logged and come back as an
     * empty Literal, and so does null. A Double is narrowed to float, so 0.1 is stored as the
     * nearest float and reads back as a Float in pbValueToJson.
     */
    public static QueryEnvelope.Literal toPbValue(Object jsonValue) {
        QueryEnvelope.Literal ret = new QueryEnvelope.Literal();
        if (jsonValue == null) {
            PgLog.error(LOG_TAG, "parseJsonValue failed, jsonValue is null");
            return ret;
        }

        // The class is compared with ==, not instanceof, so a subclass of any listed type falls
        // through to the unknown-class branch.
        Class<?> clazz = jsonValue.getClass();
        if (clazz == Integer.class) {
            ret.setInt((Integer) jsonValue);
        } else if (clazz == Long.class) {
            ret.setLong((Long) jsonValue);
        } else if (clazz == Double.class) {
            ret.setFloat(((Double) jsonValue).floatValue());
        } else if (clazz == Float.class) {
            ret.setFloat((Float) jsonValue);
        } else if (clazz == Boolean.class) {
            ret.setBool((Boolean) jsonValue);
        } else if (clazz == String.class) {
            ret.setText((String) jsonValue);
        } else if (clazz == JsonObject.class) {
            JsonObject jsonObject = (JsonObject) jsonValue;
            QueryEnvelope.NodeList structData = new QueryEnvelope.NodeList();
            // For an empty object, no node array is allocated, and the NodeList keeps whatever
            // default its constructor gives nodes.
            if (!jsonObject.isEmpty()) {
                structData.nodes = new QueryEnvelope.Node[jsonObject.size()];
                int i = 0;
                // Each entry becomes a named Node whose value is converted by recursing into this
                // method, so objects and lists nested to any depth are handled. The counter i only
                // advances when a node is written, so written nodes stay in iteration order.
                for (Map.Entry<String, Object> entry : jsonObject) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (value == null) {
                        PgLog.error(LOG_TAG, "parseJsonObjectValue failed, value is null, key:" + key);
                        continue;
                    }

                    structData.nodes[i] = new QueryEnvelope.Node();
                    QueryEnvelope.Node pbStructNode = structData.nodes[i];
                    pbStructNode.name = key;
                    pbStructNode.value = toPbValue(value);
                    i++;
                }
            }
            ret.setNodeList(structData);
        } else if (clazz == ConfigList.class) {
            ConfigList list = (ConfigList) jsonValue;
            QueryEnvelope.ValueList arrData = new QueryEnvelope.ValueList();
            // Lists follow the same pattern: an empty list allocates nothing, and otherwise
            // element k is converted into values[k], recursing for nested containers.
            if (!list.isEmpty()) {
                arrData.values = new QueryEnvelope.Literal[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    arrData.values[i] = toPbValue(list.get(i));
                }
            }
            ret.setValueList(arrData);
        } else {
            PgLog.error(LOG_TAG,
                "parseJsonValue failed, unknown class:, " + clazz + ", value:" + jsonValue);
        }

        return ret;
    }

    /**
     * Turns an argument table back into a JSON list of {"value": x} objects, the same shape that
     * buildArguments reads. A null table gives an empty list. For each cell, MipUtils copies the
     * cell's one-of into a fresh Literal, and pbValueToJson renders it. For example, cells holding
     * 5 and "on" yield [{"value":5},{"value":"on"}].
     */
    public static ConfigList argumentsToJson(QueryEnvelope.Table pbParams) {
        ConfigList
            arguments = new ConfigList();
        if (pbParams == null) {
            return arguments;
        }

        QueryEnvelope.Cell[] entries = pbParams.cells;
        // The cells array is iterated directly, so a non-null table is expected to have its cells
        // set.
        for (QueryEnvelope.Cell entry : entries) {
            QueryEnvelope.Literal pbValue = new QueryEnvelope.Literal();
            MipUtils.getMipSpecOneOfValue2(entry, pbValue);
            Object oneOfValue = pbValueToJson(pbValue);
            JsonObject spec = new JsonObject();
            spec.put("value", oneOfValue);
            arguments.add(spec);
        }

        return arguments;
    }

    /**
     * Renders a received packet's metadata as the JSON payload of an XpcMessage. Response kinds
     * put their converted data under "result". Property-change kinds 6 and 7 and event kinds 12
     * and 13 instead write "method" and "params". The from, to and device id are copied unchanged
     * from the PacketMessage. Returns null when the metadata is missing or the kind has no case.
     */
    public static XpcMessage buildMipResponse(PacketMessage mipPackInfo, boolean isJQDevice) {
        RootMessage packet = mipPackInfo.getMipPacket();
        QueryEnvelope mipSpec = packet.getMetadata();
        if (mipSpec == null) {
            PgLog.error(LOG_TAG, "parseMipPackInfo MipSpec is null");
            return null;
        }

        JsonObject payload = new JsonObject();
        // The reply's "id" is taken from the packet's type field, not from the metadata.
        payload.put("id", mipPackInfo.getMipPacket().type);
        // The kind decides which one-of getter is read. Each getter here must be the one whose
        // field was filled for that kind, matching the pairs used in getDidFromMipPacket.
        switch (mipSpec.kind) {
            case 11:
                payload.put("result", actionRspToJson(mipSpec.getFrame()));
                break;
            case 5:
                payload.put("result", setPropertiesRspToJson(mipSpec.getBucketList(), isJQDevice));
                break;
            case 6:
                // Kinds 6 and 7 carry the same Token entries in different list types and both
                // report as properties_changed_v3, so the JSON consumer cannot tell them apart.
                ConfigList indResult = propertiesChangedToJson(mipSpec.getTagList(), isJQDevice);
                payload.put("method", "properties_changed_v3");
                payload.put("params", indResult);
                break;
            case 7:
                ConfigList indResultNoCnf = propertiesChangedNoCnfToJson(mipSpec.getAltTagList(), isJQDevice);
                payload.put("method", "properties_changed_v3");
                payload.put("params", indResultNoCnf);
                break;
            case 12:
                // Kinds 12 and 13 likewise share event_occurred_v3 and produce identical
                // did/iid/arguments objects. A null event object leaves "params" as null.
                JsonObject evaIndResult = eventToJson(mipSpec.getOutline(), isJQDevice);
                payload.put("method", "event_occurred_v3");
                payload.put("params", evaIndResult);
                break;
            case 13:
                JsonObject evaIndResultV2 = eventV2ToJson(mipSpec.getMargin(), isJQDevice);
                payload.put("method", "event_occurred_v3");
                payload.put("params", evaIndResultV2);
                break;
            case 2:
                payload.put("result", getPropertiesRspToJson(mipSpec.getRecordList(), isJQDevice));
                break;
            case 26:
                payload.put("result", subscribeEventsRspToJson(mipSpec.getColorList(), isJQDevice));
                break;
            case 24:
                payload.put("result", unsubscribePropertiesRspToJson(mipSpec.getFontList(), isJQDevice));
                break;
            case 28:
                payload.put("result", unsubscribeEventsRspToJson(mipSpec.getGlyphList(), isJQDevice));
                break;
            case 22:
                payload.put("result", subscribePropertiesRspToJson(mipSpec.getMarkerList(), isJQDevice));
                break;

            // An unlisted kind ends the conversion with null, so the caller gets no message at all
            // rather than one without a result.
            default:
                PgLog.error(LOG_TAG, "unknown method type:" + mipSpec.kind);
                return null;
        }

        return new XpcMessage.XpcMessageBuilder().withSpecMessage(payload).withFrom(mipPackInfo.from).withTo(mipPackInfo.to)
            .withDeviceId(mipPackInfo.did).build();
    }

    /**
     * Inverse of toPbValue. The is* checks run in a fixed order and the first match wins. The
     * result starts as an empty JsonObject, so a Literal with no field set, and a name that parses
     * as neither an object nor a list, both come back as {}.
     */
    public static Object pbValueToJson(QueryEnvelope.Literal msg) {
        Object oneOfValue = new JsonObject();

        if (msg.isInt()) {
            oneOfValue = msg.getInt();
        } else if (msg.isLong()) {
            oneOfValue = msg.getLong();
        } else if (msg.isFloat()) {
            oneOfValue = msg.getFloat();
        } else if (msg.isDouble()) {
            oneOfValue = msg.getDouble();
        } else if (msg.isBool()) {
            oneOfValue = msg.getBool();
        } else if (msg.isText()) {
            oneOfValue = msg.getText();
        } else if (msg.isBytes()) {
            // Bytes are decoded as UTF-8 text, so any invalid sequences become replacement
            // characters instead of raising an error.
            oneOfValue = new String(msg.getBytes(), StandardCharsets.UTF_8);
        } else if (msg.isNodeList()) {
            // oneOfValue is assigned before filling, so a null NodeList still returns an empty
            // object after the error log. Each node is added under its name with a recursively
            // converted value.
            JsonObject jsonStructRet = new JsonObject();
            oneOfValue = jsonStructRet;

            QueryEnvelope.NodeList structData = msg.getNodeList();
            if (structData != null) {
                QueryEnvelope.Node[] structArray = structData.nodes;
                for (int i = 0; i < structArray.length; i++) {
                    QueryEnvelope.Node structInfo = structArray[i];
                    jsonStructRet.put(structInfo.name, pbValueToJson(structInfo.value));
                }
            } else {
                PgLog.error(LOG_TAG, "parsePbValueToJsonValue structData is null");
            }

        } else if (msg.isValueList()) {
            // Lists mirror the struct branch: the result is an empty ConfigList when the ValueList
            // is null, and otherwise holds one converted entry per Literal, in order.
            ConfigList jsonArrayRet = new ConfigList();
            oneOfValue = jsonArrayRet;
            QueryEnvelope.ValueList array = msg.getValueList();
            if (array != null) {
                QueryEnvelope.Literal[] argArray = array.values;
                for (QueryEnvelope.Literal arg : argArray) {
                    jsonArrayRet.add(pbValueToJson(arg));
                }
            } else {
                PgLog.error(LOG_TAG, "parsePbValueToJsonValue arrayData is null");
            }
        } else if (msg.isName()) {
            try {
                return new JsonObject(msg.getName());
            } catch (JsonException | NullPointerException e1) {
                try {
                    return new ConfigList(msg.getName());
                } catch (JsonException | NullPointerException e2) {
                    PgLog.errorWithThrowable(LOG_TAG, "parsePbValueToJsonValue jsonValData error:", e2);
                }
            }
        } else {
            PgLog.info(LOG_TAG, "parsePbValueToJsonValue empty pb to empty json object");
        }

        return oneOfValue;
    }

    /**
     * Builds an action request Header from the "params" object. The did string is converted by
     * MipUtils according to isJQDevice, the "iid" string is split into its three parts, and the
     * "in" list becomes the argument table. Returns null if the did converts to null or the iid
     * fails SpecUtils.isVersionString. For example, iid "2.5.1" gives startOffset 2, endOffset 5
     * and flags 1.
     */
    public static QueryEnvelope.Header parseActionSpec(JsonObject jsonSpec, boolean isJQDevice) {
        QueryEnvelope.Header actionSpec = new QueryEnvelope.Header();

        byte[] did = MipUtils.didToBytes(jsonSpec.getString("did"), isJQDevice);
        String iids = jsonSpec.getString("iid");

        if (did == null) {
            PgLog.error(LOG_TAG, "did is null");
            return null;
        }

        ConfigList arguments = jsonSpec.getJsonArray("in");
        if (!SpecUtils.isVersionString(iids)) {
            PgLog.error(LOG_TAG, "iids length error:" + iids);
            return null;
        }
        // The dot is escaped because split takes a regex. The three indexes read next rely on
        // isVersionString having accepted the string.
        String[] iid = iids.split("\\.");

        actionSpec.data = did;
        actionSpec.startOffset = Integer.parseInt(iid[0]);
        actionSpec.endOffset = Integer.parseInt(iid[1]);
        actionSpec.flags = Integer.parseInt(iid[2]);
        // buildArguments calls size() on the "in" list right away, so the params object is
        // expected to carry it.
        actionSpec.extra = buildArguments(arguments);

        return actionSpec;
    }

    /**
     * Same conversion as parseActionSpec, but it fills a Trailer. buildMipPackInfo uses this form
     * (kind 10) when flag two is not clear in the message flags.
     */
    public static QueryEnvelope.Trailer parseActionV2Spec(JsonObject jsonSpec, boolean isJQDevice) {
        QueryEnvelope.Trailer actionSpecV2 = new QueryEnvelope.Trailer();

        byte[] did = MipUtils.didToBytes(jsonSpec.getString("did"), isJQDevice);
        String iids = jsonSpec.getString("iid");
        if (did == null) {
            PgLog.error(LOG_TAG, "did is null");
            return null;
        }

        ConfigList in = jsonSpec.getJsonArray("in");
        if (!SpecUtils.isVersionString(iids)) {
            PgLog.error(LOG_TAG, "iids length error:" + iids);
            return null;
        }
        String[] iid = iids.split("\\.");

        actionSpecV2.data = did;
        actionSpecV2.startOffset = Integer.parseInt(iid[0]);
        actionSpecV2.endOffset = Integer.parseInt(iid[1]);
        actionSpecV2.flags = Integer.parseInt(iid[2]);
        actionSpecV2.extra = buildArguments(in);

        return actionSpecV2;
    }

    /**
     * An action response becomes {"code": weight, "out": [...]}, where "out" comes from
     * argumentsToJson and is an empty list when the response has no argument table.
     */
    public static JsonObject actionRspToJson(QueryEnvelope.Frame rsp) {
        JsonObject actionRsp = new JsonObject();
        actionRsp.put("code", rsp.weight);
        actionRsp.put("out", argumentsToJson(rsp.extra));
        return actionRsp;
    }

    /**
     * Builds an argument table from a JSON list whose elements are objects with a "value" key.
     * Each cell is labelled "value", and its converted Literal is placed into the cell's one-of by
     * MipUtils. An empty list returns a Table with no cells assigned. For example,
     * [{"value":true}] gives one cell holding the bool true.
     */
    public static QueryEnvelope.Table buildArguments(ConfigList arguments) {
        int size = arguments.size();
        if (size == 0) {
            PgLog.debug(LOG_TAG, "buildArguments jsonArray size is 0");
            return new QueryEnvelope.Table();
        }

        QueryEnvelope.Cell[] pbParams = new QueryEnvelope.Cell[size];
        for (int i = 0; i < size; i++) {
            // getJsonObject(i) is used on each element, so every list element is expected to be an
            // object rather than a bare value.
            JsonObject arg = arguments.getJsonObject(i);
            pbParams[i] = new QueryEnvelope.Cell();
            pbParams[i].label = "value";
            QueryEnvelope.Literal pbValue = toPbValue(arg.get("value"));
            MipUtils.setMipOneOfValue(pbParams[i], pbValue);
        }

        QueryEnvelope.Table result = new QueryEnvelope.Table();
        result.cells = pbParams;
        return result;
    }

    /**
     * Converts an event message to {"did", "iid", "arguments"}. The did is rendered from its bytes
     * with the same isJQDevice choice used on the way out, and the iid string is rebuilt from the
     * three numeric fields. A null input returns null.
     */
    public static JsonObject eventToJson(QueryEnvelope.Outline2 indEvaluate, boolean isJQDevice) {
        if (indEvaluate == null) {
            return null;
        }

        JsonObject jsonParam = new JsonObject();
        jsonParam.put("did", MipUtils.bytesToDid(indEvaluate.data, isJQDevice));
        jsonParam.put("iid", MipUtils.toVersionString(indEvaluate.startOffset, indEvaluate.endOffset, indEvaluate.flags));
        jsonParam.put("arguments", argumentsToJson(indEvaluate.extra));

        return jsonParam;
    }

    /**
     * Same output shape as eventToJson, for the Margin form that buildMipResponse receives as kind
     * 13.
     */
    public static JsonObject eventV2ToJson(QueryEnvelope.Margin indEvaluateV2, boolean isJQDevice) {
        if (indEvaluateV2 == null) {
            return null;
        }

        JsonObject jsonParam = new JsonObject();
        jsonParam.put("did", MipUtils.bytesToDid(indEvaluateV2.data, isJQDevice));
        jsonParam.put("iid",
            MipUtils.toVersionString(indEvaluateV2.startOffset, indEvaluateV2.endOffset, indEvaluateV2.flags));
        jsonParam.put("arguments", argumentsToJson(indEvaluateV2.extra));

        return jsonParam;
    }

    /**
     * Produces one object per record with "did", "iid", "code" (taken from weight) and "value", in
     * record order. rspList is dereferenced with no null check, so the caller has to pass a filled
     * RecordList.
     */
    public static ConfigList getPropertiesRspToJson(QueryEnvelope.RecordList rspList, boolean isJQDevice) {
        ConfigList getProRespInfos = new ConfigList();
        for (QueryEnvelope.Attribute pbGetProResp : rspList.records) {
            QueryEnvelope.Literal pbValue = new QueryEnvelope.Literal();
            // MipUtils copies the record's own one-of value into a standalone Literal, so the
            // shared pbValueToJson converter can render it.
            MipUtils.copyPropertyRspOneOfValue(pbGetProResp, pbValue);
            Object oneOfValue = pbValueToJson(pbValue);
            JsonObject getProRespInfo = new JsonObject();
            getProRespInfo.put("did", MipUtils.bytesToDid(pbGetProResp.data, isJQDevice));
            getProRespInfo.put("iid", MipUtils.toVersionString(pbGetProResp.startOffset, pbGetProResp.endOffset, pbGetProResp.flags));
            getProRespInfo.put("code", pbGetProResp.weight);
            getProRespInfo.put("value", oneOfValue);
            getProRespInfos.add(getProRespInfo);
        }

        return getProRespInfos;
    }

    /**
     * Builds the get-properties request list, one Item per params entry, each with its own did and
     * iid parts. A single entry with a bad did or iid makes the whole method return null,
     * discarding items already built. An empty params list gives an ItemList with a zero-length
     * items array.
     */
    public static QueryEnvelope.ItemList parseGetPropertiesSpec(ConfigList specParams, boolean isJQDevice) {
        if (specParams == null) {
            PgLog.error(LOG_TAG, "specParams is null");
            return null;
        }

        int specParamSize = specParams.size();
        QueryEnvelope.Item[] getProList = new QueryEnvelope.Item[specParamSize];

        for (int i = 0; i < specParamSize; i++) {
            JsonObject getProSpec = specParams.getJsonObject(i);
            byte[] did = MipUtils.didToBytes(getProSpec.getString("did"), isJQDevice);
            String iids = getProSpec.getString("iid");

            if (did == null) {
                PgLog.error(LOG_TAG, "did is null");
                return null;
            }
            if (!SpecUtils.isVersionString(iids)) {
                PgLog.error(LOG_TAG, "iids length error:" + iids);
                return null;
            }

            String[] iid = iids.split("\\.");
            getProList[i] = new QueryEnvelope.Item();
            getProList[i].data = did;
            getProList[i].startOffset = Integer.parseInt(iid[0]);
            getProList[i].endOffset = Integer.parseInt(iid[1]);
            getProList[i].flags = Integer.parseInt(iid[2]);
        }

        QueryEnvelope.ItemList mipGetProSpec = new QueryEnvelope.ItemList();
        mipGetProSpec.items = getProList;

        return mipGetProSpec;
    }

    /**
     * 将OT spec消息转换为mip包信息
     */
    public static PacketMessage buildMipPackInfo(XpcMessage otSpecMsg, boolean isJQDevice) {
        // The payload's "id" and the message flags are read before anything is checked. The flags
        // later choose between the two action and set-properties forms and gate the debug log.
        JsonObject pbPayload = otSpecMsg.getSpecMessage();
        int pbFlags = otSpecMsg.getFlags();
        int id = pbPayload.getInt("id");

        String method = pbPayload.getString("method");
        // A missing or empty method stops here, before any QueryEnvelope or packet is created.
        if (TextUtils.isEmpty(method)) {
            PgLog.error(LOG_TAG, "buildMipPackInfo method is null");
            return null;
        }

        QueryEnvelope mipReqSpec = new QueryEnvelope();
        // The envelope's summary carries the sender taken from the XpcMessage.
        mipReqSpec.summary = otSpecMsg.getFrom();

        // The method name fixes the kind and which one-of setter is used. action_v3 and
        // set_properties_v3 each have two forms chosen by SpecUtils.isFlagTwoClear: kinds 9 and 3
        // when it returns true, 10 and 4 otherwise. The parse helpers return null on a bad entry,
        // and that null is stored as the one-of without ending the build.
        switch (method) {
            case "action_v3": {
                if (SpecUtils.isFlagTwoClear(pbFlags)) {
                    mipReqSpec.kind = 9;
                    mipReqSpec.setHeader(parseActionSpec(pbPayload.getObject("params"), isJQDevice));
                } else {
                    mipReqSpec.kind = 10;
                    mipReqSpec.setTrailer(parseActionV2Spec(pbPayload.getObject("params"), isJQDevice));
                }
                break;
            }

            // get_properties and set_properties read "params" as a list, while the action and
            // subscribe cases read it as an object. The JSON shape therefore has to match the
            // method.
            case "get_properties_v3": {
                mipReqSpec.kind = 1;
                mipReqSpec.setItemList(parseGetPropertiesSpec(pbPayload.getJsonArray("params"),
                    isJQDevice));
                break;
            }

            case "set_properties_v3": {
                if (SpecUtils.isFlagTwoClear(pbFlags)) {
                    mipReqSpec.kind = 3;
                    mipReqSpec.setAnnotationList(parseSetPropertiesSpec(pbPayload.getJsonArray("params"),
                        isJQDevice));
                } else {
                    mipReqSpec.kind = 4;
                    mipReqSpec.setSampleList(parseSetPropertiesSpecAlt(pbPayload.getJsonArray("params"),
                        isJQDevice));
                }
                break;
            }

            case "subscribe_properties_v3": {
                mipReqSpec.kind = 21;
                mipReqSpec.setPointList(parseSubscribePropertiesSpec(pbPayload.getObject("params"),
                    isJQDevice));
                break;
            }

            case "unsubscribe_properties_v3": {
                mipReqSpec.kind = 23;
                mipReqSpec.setLabelList(parseUnsubscribePropertiesSpec(pbPayload.getObject("params"),
                    isJQDevice));
                break;
            }

            case "unsubscribe_events_v3": {
                mipReqSpec.kind = 27;
                mipReqSpec.setStopList(parseUnsubscribeEventsSpec(pbPayload.getObject("params"),
                    isJQDevice));
                break;
            }

            case "subscribe_events_v3": {
                mipReqSpec.kind = 25;
                mipReqSpec.setShapeList(parseSubscribeEventsSpec(pbPayload.getObject("params"),
                    isJQDevice));
                break;
            }

            default:
                PgLog.error(LOG_TAG, "unknown method name:" + method);
                mipReqSpec = null;
                break;
        }

        // The payload id travels with the envelope into newMipPacket.
        RootMessage mipPacket = MipUtils.newMipPacket(mipReqSpec, id);
        // When a sub-device is registered, its id replaces the packet's forwardFrom.
        // buildMipPackInfoFromPacket later reads those bytes back as the sender. The getBytes()
        // call uses the platform default charset, which is UTF-8 on Android.
        SubDevice subDevice = ServiceLocator.getInstance().getRoutingStoreAlias().getGatewayDevice();
        if (subDevice != null) {
            PgLog.debug(LOG_TAG, "fill mip packet from, " + subDevice.deviceId);
            mipPacket.forwardFrom = subDevice.deviceId.getBytes();
        }

        // init mip pack info
        PacketMessage mipPackInfo = new PacketMessage(mipPacket, otSpecMsg.getFrom(), otSpecMsg.getTo(),
            otSpecMsg.getDeviceId(), pbFlags);
        // The method name and session are stored on the wrapper next to the packet, alongside the
        // from, to, device id and flags passed to the constructor.
        mipPackInfo.method = method;
        mipPackInfo.session = otSpecMsg.getSession();

        // The full wrapper is logged only when SpecUtils reports flag one clear.
        if (SpecUtils.isFlagOneClear(pbFlags)) {
            PgLog.debug(LOG_TAG, "buildMipPackInfo, mipPackInfo:" + mipPackInfo);
        }

        return mipPackInfo;
    }

    /**
     * 将收到的mip包转换为mip包信息
     */
    public static PacketMessage buildMipPackInfoFromPacket(@NonNull RootMessage mipPacket) {
        // Wraps a packet received from a device. It needs both metadata and a did found by
        // getDidFromMipPacket, and returns null with a warning otherwise. The recipient is always
        // "Local", and the method name comes from getMethodNameByType, which gives "" for any kind
        // it does not list.
        QueryEnvelope spec = mipPacket.getMetadata();
        if (spec == null) {
            PgLog.warn(LOG_TAG, "buildMipPackInfo getSpec is null");
            return null;
        }

        byte[] did = getDidFromMipPacket(mipPacket);
        if (did == null) {
            PgLog.warn(LOG_TAG, "buildMipPackInfo did is null");
            return null;
        }

        // The forwardFrom bytes are decoded with the platform default charset, the same one
        // getBytes() used when buildMipPackInfo wrote them.
        String from = new String(mipPacket.forwardFrom);

        // init mip pack info
        String deviceId = MipUtils.isKnownSpecType(spec.kind)
            ? new String(mipPacket.forwardFrom)
            : MipUtils.bytesToDid(did, false);

        PacketMessage mipPackInfo = new PacketMessage(mipPacket, from, "Local", deviceId,
            getMethodNameByType(spec.kind));
        return mipPackInfo;
    }

    /**
     * Converts a property-change indication into a list of {"did", "iid", "value"} objects, one
     * per token in order. A null list returns null, which buildMipResponse places in "params" as
     * is.
     */
    public static ConfigList propertiesChangedToJson(QueryEnvelope.TagList indList, boolean isJQDevice) {
        if (indList == null) {
            return null;
        }

        ConfigList result = new ConfigList();
        QueryEnvelope.Token[] pbResultList = indList.tags;
        for (int i = 0; i < pbResultList.length; i++) {
            JsonObject jsonResult = new JsonObject();
            QueryEnvelope.Token pbResult = pbResultList[i];

            QueryEnvelope.Literal pbValue = new QueryEnvelope.Literal();
            // The token's one-of is copied into a standalone Literal first, so pbValueToJson can
            // convert it like any other value.
            MipUtils.copyPropertyChangedIndOneOfValue(pbResult, pbValue);
            Object oneOfValue = pbValueToJson(pbValue);
            jsonResult.put("did", MipUtils.bytesToDid(pbResult.data, isJQDevice));
            jsonResult.put("iid", MipUtils.toVersionString(pbResult.startOffset, pbResult.endOffset, pbResult.flags));
            jsonResult.put("value", oneOfValue);
            result.add(jsonResult);
        }

        return result;
    }

    /**
     * Same output as propertiesChangedToJson. Only the container type differs, and the Token
     * entries are read the same way.
     */
    public static ConfigList propertiesChangedNoCnfToJson(QueryEnvelope.AltTagList indList, boolean isJQDevice) {
        if (indList == null) {
            return null;
        }

        ConfigList result = new ConfigList();
        QueryEnvelope.Token[] pbResultList = indList.tags;
        for (int i = 0; i < pbResultList.length; i++) {
            JsonObject jsonResult = new JsonObject();
            QueryEnvelope.Token pbResult = pbResultList[i];

            QueryEnvelope.Literal pbValue = new QueryEnvelope.Literal();
            MipUtils.copyPropertyChangedIndOneOfValue(pbResult, pbValue);
            Object oneOfValue = pbValueToJson(pbValue);
            jsonResult.put("did", MipUtils.bytesToDid(pbResult.data, isJQDevice));
            jsonResult.put("iid", MipUtils.toVersionString(pbResult.startOffset, pbResult.endOffset, pbResult.flags));
            jsonResult.put("value", oneOfValue);
            result.add(jsonResult);
        }

        return result;
    }

    /**
     * A set response lists one {"did", "iid", "code"} object per bucket, with code taken from
     * weight and no value echoed back. rspList must be non-null because buckets is read directly.
     */
    public static ConfigList setPropertiesRspToJson(QueryEnvelope.BucketList rspList, boolean isJQDevice) {
        ConfigList setProValRet = new ConfigList();

        QueryEnvelope.Bucket[] pbSetProValRet = rspList.buckets;
        for (int i = 0; i < pbSetProValRet.length; i++) {
            JsonObject jsonSetProValRet = new JsonObject();
            QueryEnvelope.Bucket pbDevSetOneOf = pbSetProValRet[i];
            jsonSetProValRet.put("did", MipUtils.bytesToDid(pbDevSetOneOf.data, isJQDevice));
            jsonSetProValRet.put("iid",
                MipUtils.toVersionString(pbDevSetOneOf.startOffset, pbDevSetOneOf.endOffset, pbDevSetOneOf.flags));
            jsonSetProValRet.put("code", pbDevSetOneOf.weight);

            setProValRet.add(jsonSetProValRet);
        }

        return setProValRet;
    }

    /**
     * Wraps the shared set-property entries in an AnnotationList for kind 3. A null from
     * parseSetPropertyItems becomes a null annotations field instead of a null list.
     */
    public static QueryEnvelope.AnnotationList parseSetPropertiesSpec(ConfigList specParams, boolean isJQDevice) {
        QueryEnvelope.Annotation[] setProList = parseSetPropertyItems(specParams, isJQDevice);
        QueryEnvelope.AnnotationList mipSetProSpec = new QueryEnvelope.AnnotationList();
        mipSetProSpec.annotations = setProList;
        return mipSetProSpec;
    }

    /**
     * Puts the same entries into a SampleList for kind 4, so the two set forms differ only in
     * their container.
     */
    public static QueryEnvelope.SampleList parseSetPropertiesSpecAlt(ConfigList specParams, boolean isJQDevice) {
        QueryEnvelope.Annotation[] setProList = parseSetPropertyItems(specParams, isJQDevice);

        QueryEnvelope.SampleList mipSetProSpecAlt = new QueryEnvelope.SampleList();
        mipSetProSpecAlt.samples = setProList;
        return mipSetProSpecAlt;
    }

    /**
     * Builds one Annotation per params entry with the did bytes, the three iid parts and the
     * value. The value is converted by toPbValue and placed in the entry's one-of by MipUtils. Any
     * entry with a null did or a rejected iid makes the whole result null. For example, an entry
     * with iid "2.1.3" and value true gives startOffset 2, endOffset 1, flags 3 and a bool one-of.
     */
    public static QueryEnvelope.Annotation[] parseSetPropertyItems(ConfigList specParams, boolean isJQDevice) {
        if (specParams == null) {
            PgLog.error(LOG_TAG, "specParams is null");
            return null;
        }

        int specParamSize = specParams.size();
        QueryEnvelope.Annotation[] setProList = new QueryEnvelope.Annotation[specParamSize];

        for (int i = 0; i < specParamSize; i++) {
            JsonObject setProSpec = specParams.getJsonObject(i);
            byte[] did = MipUtils.didToBytes(setProSpec.getString("did"), isJQDevice);
            String iids = setProSpec.getString("iid");

            if (did == null) {
                PgLog.error(LOG_TAG, "did is null");
                return null;
            }

            if (!SpecUtils.isVersionString(iids)) {
                PgLog.error(LOG_TAG, "iids length error:" + iids);
                return null;
            }

            String[] iid = iids.split("\\.");
            setProList[i] = new QueryEnvelope.Annotation();
            setProList[i].data = did;
            setProList[i].startOffset = Integer.parseInt(iid[0]);
            setProList[i].endOffset = Integer.parseInt(iid[1]);
            setProList[i].flags = Integer.parseInt(iid[2]);
            QueryEnvelope.Literal pbValue = toPbValue(setProSpec.get("value"));
            MipUtils.setPropertyReqOneOfValue(setProList[i], pbValue);
        }

        return setProList;
    }

    /**
     * Builds a subscribe-events list from one "did" and a list of "iid" strings. Each Shape gets
     * the same did and its own parsed iid. An empty iid string is rejected before the format
     * check, and any rejection returns null for the whole list.
     */
    public static QueryEnvelope.ShapeList parseSubscribeEventsSpec(JsonObject specParams, boolean isJQDevice) {
        if (specParams == null) {
            PgLog.error(LOG_TAG, "specParams is null");
            return null;
        }

        byte[] did = MipUtils.didToBytes(specParams.getString("did"), isJQDevice);

        if (did == null) {
            PgLog.error(LOG_TAG, "did or iid is null");
            return null;
        }
        ConfigList iidList = specParams.getJsonArray("iid");
        int i = 0;
        int listSize = iidList.size();

        // The array is sized to the iid list, so an empty list produces a ShapeList with zero
        // shapes instead of null.
        QueryEnvelope.Shape[] shapeList = new QueryEnvelope.Shape[listSize];
        for (i = 0; i < listSize; i++) {
            String iids = iidList.getString(i);

            if (TextUtils.isEmpty(iids)) {
                PgLog.error(LOG_TAG, "iid is null");
                return null;
            }
            if (!SpecUtils.isVersionString(iids)) {
                PgLog.error(LOG_TAG, "iids length error:" + iids);
                return null;
            }
            String[] iid = iids.split("\\.");
            shapeList[i] = new QueryEnvelope.Shape();
            // Every entry refers to the same did array, so changing one entry's data bytes in
            // place would change them all.
            shapeList[i].data = did;
            shapeList[i].startOffset = Integer.parseInt(iid[0]);
            shapeList[i].endOffset = Integer.parseInt(iid[1]);
            shapeList[i].flags = Integer.parseInt(iid[2]);
        }

        QueryEnvelope.ShapeList subEventList = new QueryEnvelope.ShapeList();
        subEventList.shapes = shapeList;
        return subEventList;
    }

    /**
     * Builds a subscribe-properties list the same way as parseSubscribeEventsSpec: one shared did
     * and one Point per iid string. Here the did string, not the iid, is tested for emptiness, and
     * that test repeats on each pass of the loop.
     */
    public static QueryEnvelope.PointList parseSubscribePropertiesSpec(JsonObject specParams, boolean isJQDevice) {
        if (specParams == null) {
            PgLog.error(LOG_TAG, "specParams is null");
            return null;
        }

        String strDid = specParams.getString("did");
        byte[] did = MipUtils.didToBytes(specParams.getString("did"), isJQDevice);

        if (did == null) {
            PgLog.error(LOG_TAG, "did or iid is null");
            return null;
        }

        ConfigList iidList = specParams.getJsonArray("iid");
        int i = 0;
        int listSize = iidList.size();

        QueryEnvelope.Point[] subPropList = new QueryEnvelope.Point[listSize];
        for (i = 0; i < listSize; i++) {
            String iids = iidList.getString(i);
            if (TextUtils.isEmpty(strDid)) {
                PgLog.error(LOG_TAG, "strDid is null");
                return null;
            }
            if (!SpecUtils.isVersionString(iids)) {
                PgLog.error(LOG_TAG, "iids length error:" + iids);
                return null;
            }
            String[] iid = iids.split("\\.");

            subPropList[i] = new QueryEnvelope.Point();
            subPropList[i].data = did;
            subPropList[i].startOffset = Integer.parseInt(iid[0]);
            subPropList[i].endOffset = Integer.parseInt(iid[1]);
            subPropList[i].flags = Integer.parseInt(iid[2]);
        }

        QueryEnvelope.PointList mipSubPropSpec = new QueryEnvelope.PointList();
        mipSubPropSpec.points = subPropList;

        return mipSubPropSpec;
    }

    /**
     * A subscribe-events response becomes {"did", "sub_result": [{"code", "iid"}, ...]}. Only the
     * first entry's did is reported, matching requests that carry a single did. An empty list
     * yields no "did" key and an empty "sub_result".
     */
    public static JsonObject subscribeEventsRspToJson(QueryEnvelope.ColorList rspList, boolean isJQDevice) {
        JsonObject result = new JsonObject();
        ConfigList resultList = new ConfigList();

        QueryEnvelope.Color2[] pbResultList = rspList.colors;

        if (pbResultList.length > 0) {
            result.put("did", MipUtils.bytesToDid(pbResultList[0].data, isJQDevice));
        }

        for (int i = 0; i < pbResultList.length; i++) {
            JsonObject resultItem = new JsonObject();
            resultItem.put("code", pbResultList[i].weight);
            resultItem.put("iid", MipUtils.toVersionString(pbResultList[i].startOffset, pbResultList[i].endOffset,
                pbResultList[i].flags));
            resultList.add(resultItem);
        }

        result.put("sub_result", resultList);

        return result;
    }

    /**
     * Same shape as subscribeEventsRspToJson, built from Marker entries for the
     * subscribe-properties response.
     */
    public static JsonObject subscribePropertiesRspToJson(QueryEnvelope.MarkerList rspList, boolean isJQDevice) {
        JsonObject result = new JsonObject();
        ConfigList resultList = new ConfigList();

        QueryEnvelope.Marker[] pbResultList = rspList.markers;

        if (pbResultList.length > 0) {
            result.put("did", MipUtils.bytesToDid(pbResultList[0].data, isJQDevice));
        }

        for (int i = 0; i < pbResultList.length; i++) {
            JsonObject resultItem = new JsonObject();
            resultItem.put("code", pbResultList[i].weight);
            resultItem.put("iid", MipUtils.toVersionString(pbResultList[i].startOffset, pbResultList[i].endOffset,
                pbResultList[i].flags));
            resultList.add(resultItem);
        }

        result.put("sub_result", resultList);

        return result;
    }

    /**
     * Same layout as the subscribe responses, but the per-iid codes go under "unsub_result".
     */
    public static JsonObject unsubscribeEventsRspToJson(QueryEnvelope.GlyphList rspList, boolean isJQDevice) {
        JsonObject result = new JsonObject();
        ConfigList resultList = new ConfigList();

        QueryEnvelope.Glyph[] pbResultList = rspList.glyphs;

        if (pbResultList.length > 0) {
            result.put("did", MipUtils.bytesToDid(pbResultList[0].data, isJQDevice));
        }

        for (int i = 0; i < pbResultList.length; i++) {
            JsonObject resultItem = new JsonObject();
            resultItem.put("code", pbResultList[i].weight);
            resultItem.put("iid",
                MipUtils.toVersionString(pbResultList[i].startOffset, pbResultList[i].endOffset, pbResultList[i].flags));
            resultList.add(resultItem);
        }

        result.put("unsub_result", resultList);

        return result;
    }

    /**
     * Unsubscribe-properties response, built exactly like unsubscribeEventsRspToJson but from Font
     * entries.
     */
    public static JsonObject unsubscribePropertiesRspToJson(QueryEnvelope.FontList rspList, boolean isJQDevice) {
        JsonObject result = new JsonObject();
        ConfigList resultList = new ConfigList();

        QueryEnvelope.Font[] pbResultList = rspList.fonts;

        if (pbResultList.length > 0) {
            result.put("did", MipUtils.bytesToDid(pbResultList[0].data, isJQDevice));
        }

        for (int i = 0; i < pbResultList.length; i++) {
            JsonObject resultItem = new JsonObject();
            resultItem.put("code", pbResultList[i].weight);
            resultItem.put("iid", MipUtils.toVersionString(pbResultList[i].startOffset, pbResultList[i].endOffset,
                pbResultList[i].flags));
            resultList.add(resultItem);
        }

        result.put("unsub_result", resultList);

        return result;
    }

    /**
     * Builds an unsubscribe-events list from one did and a list of iid strings, rejecting empty or
     * malformed iids. Any rejection returns null, and an empty iid list gives zero stops.
     */
    public static QueryEnvelope.StopList parseUnsubscribeEventsSpec(JsonObject specParams, boolean isJQDevice) {
        if (specParams == null) {
            PgLog.error(LOG_TAG, "specParams is null");
            return null;
        }

        byte[] did = MipUtils.didToBytes(specParams.getString("did"), isJQDevice);

        if (did == null) {
            PgLog.error(LOG_TAG, "did or iid is null");
            return null;
        }

        ConfigList iidList = specParams.getJsonArray("iid");
        int listSize = iidList.size();

        QueryEnvelope.Stop[] stopList = new QueryEnvelope.Stop[listSize];
        for (int i = 0; i < listSize; i++) {
            String iids = iidList.getString(i);

            if (TextUtils.isEmpty(iids)) {
                PgLog.error(LOG_TAG, "strDid or iid is null");
                return null;
            }
            if (!SpecUtils.isVersionString(iids)) {
                PgLog.error(LOG_TAG, "iids length error:" + iids);
                return null;
            }
            String[] iid = iids.split("\\.");

            stopList[i] = new QueryEnvelope.Stop();
            stopList[i].data = did;
            stopList[i].startOffset = Integer.parseInt(iid[0]);
            stopList[i].endOffset = Integer.parseInt(iid[1]);
            stopList[i].flags = Integer.parseInt(iid[2]);
        }

        QueryEnvelope.StopList unsubEventList = new QueryEnvelope.StopList();
        unsubEventList.stops = stopList;

        return unsubEventList;
    }

    /**
     * Builds an unsubscribe-properties list. Unlike the other subscribe builders, it has no
     * separate empty-string check and relies on isVersionString alone to reject each iid.
     */
    public static QueryEnvelope.LabelList parseUnsubscribePropertiesSpec(JsonObject specParams, boolean isJQDevice) {
        if (specParams == null) {
            PgLog.error(LOG_TAG, "specParams is null");
            return null;
        }

        byte[] did = MipUtils.didToBytes(specParams.getString("did"), isJQDevice);
        if (did == null) {
            PgLog.error(LOG_TAG, "did is null");
            return null;
        }

        ConfigList iidList = specParams.getJsonArray("iid");
        int i = 0;
        int listSize = iidList.size();

        QueryEnvelope.Label[] unsubList = new QueryEnvelope.Label[listSize];
        for (i = 0; i < listSize; i++) {
            String iids = iidList.getString(i);
            if (!SpecUtils.isVersionString(iids)) {
                PgLog.error(LOG_TAG, "iids length error:" + iids);
                return null;
            }
            String[] iid = iids.split("\\.");
            unsubList[i] = new QueryEnvelope.Label();
            unsubList[i].data = did;
            unsubList[i].startOffset = Integer.parseInt(iid[0]);
            unsubList[i].endOffset = Integer.parseInt(iid[1]);
            unsubList[i].flags = Integer.parseInt(iid[2]);
        }

        QueryEnvelope.LabelList unsubPropList = new QueryEnvelope.LabelList();
        unsubPropList.labels = unsubList;
        return unsubPropList;
    }

    /**
     * Finds the device id bytes for a received packet by reading the one-of that its kind selects.
     * List kinds use their first entry, and kinds 9, 11, 12 and 13 use their single message. It
     * returns null with a warning when the metadata, the one-of or, for kinds 6 and 7, the first
     * token is null, and also for any kind not listed, such as 4 or 10.
     */
    public static byte[] getDidFromMipPacket(@NonNull RootMessage message) {
        QueryEnvelope spec = message.getMetadata();
        if (spec == null) {
            PgLog.warn(LOG_TAG, "buildMipPackInfo getSpec isn null");
            return null;
        }
        switch (spec.kind) {
            case 1:
                if (spec.getItemList() != null) {
                    return spec.getItemList().items[0].data;
                }
                break;
            case 2:
                if (spec.getRecordList() != null) {
                    return spec.getRecordList().records[0].data;
                }
                break;
            case 3:
                if (spec.getAnnotationList() != null) {
                    return spec.getAnnotationList().annotations[0].data;
                }
                break;
            case 6:
                QueryEnvelope.TagList indList = spec.getTagList();
                if (indList == null) {
                    PgLog.warn(LOG_TAG, "propertiesChangedInd is null");
                } else {
                    QueryEnvelope.Token indResult = indList.tags[0];
                    if (indResult != null) {
                        return indResult.data;
                    }
                }
                break;
            case 13:
                QueryEnvelope.Margin extEvaI2 = spec.getMargin();
                if (extEvaI2 != null) {
                    return extEvaI2.data;
                }
                break;
            case 12:
                QueryEnvelope.Outline2 evaI2 = spec.getOutline();
                if (evaI2 != null) {
                    return evaI2.data;
                }
                break;
            case 11:
                QueryEnvelope.Frame indAction = spec.getFrame();
                if (indAction != null) {
                    return indAction.data;
                }
                break;
            case 9:
                QueryEnvelope.Header extInd = spec.getHeader();
                if (extInd != null) {
                    return extInd.data;
                }
                break;
            case 21:
                if (spec.getPointList() != null) {
                    return spec.getPointList().points[0].data;
                }
                break;
            case 23:
                if (spec.getLabelList() != null) {
                    return spec.getLabelList().labels[0].data;
                }
                break;
            case 27:
                if (spec.getStopList() != null) {
                    return spec.getStopList().stops[0].data;
                }
                break;
            case 25:
                if (spec.getShapeList() != null) {
                    return spec.getShapeList().shapes[0].data;
                }
                break;
            case 7:
                QueryEnvelope.AltTagList indNoCnfList = spec.getAltTagList();
                if (indNoCnfList == null) {
                    PgLog.warn(LOG_TAG, "propertiesChangedIndNoCnf is null");
                } else {
                    QueryEnvelope.Token indNoCnf = indNoCnfList.tags[0];
                    if (indNoCnf != null) {
                        return indNoCnf.data;
                    }
                }
                break;
            case 22:
                if (spec.getMarkerList() != null) {
                    return spec.getMarkerList().markers[0].data;
                }
                break;
            case 24:
                if (spec.getFontList() != null) {
                    return spec.getFontList().fonts[0].data;
                }
                break;
            case 28:
                if (spec.getGlyphList() != null) {
                    return spec.getGlyphList().glyphs[0].data;
                }
                break;
            case 26:
                if (spec.getColorList() != null) {
                    return spec.getColorList().colors[0].data;
                }
                break;
            case 5:
                if (spec.getBucketList() != null) {
                    return spec.getBucketList().buckets[0].data;
                }
                break;
            // Unlisted kinds log their number and then reach the shared null return below.
            default:
                PgLog.warn(LOG_TAG, "buildMipSpecPackInfo " + spec.kind);
        }

        // Every case that finds nothing breaks out to here, so one warning covers all of them.
        PgLog.warn(LOG_TAG, "getDidFromMipPacket field null");
        return null;
    }

    /**
     * Maps a kind to the method name placed in the PacketMessage. Kinds 6 and 7 share a name, as
     * do 12 and 13, and any kind not listed, including 4 and 10, gives "". For example, 11 yields
     * "action_rsp_v3", and 9 yields "action_v3", the name buildMipPackInfo started from.
     */
    public static String getMethodNameByType(int type) {
        String method;
        switch (type) {
            case 1:
                method = "get_properties_v3";
                break;
            case 2:
                method = "get_properties_rsp_v3";
                break;
            case 5:
                method = "set_properties_rsp_v3";
                break;
            case 6:
            case 7:
                method = "properties_changed_v3";
                break;
            case 3:
                method = "set_properties_v3";
                break;
            case 25:
                method = "subscribe_events_v3";
                break;
            case 26:
                method = "subscribe_events_rsp_v3";
                break;
            case 27:
                method = "unsubscribe_events_v3";
                break;
            case 28:
                method = "unsubscribe_events_rsp_v3";
                break;
            case 21:
                method = "subscribe_properties_v3";
                break;
            case 23:
                method = "unsubscribe_properties_v3";
                break;
            case 24:
                method = "unsubscribe_properties_rsp_v3";
                break;
            case 22:
                method = "subscribe_properties_rsp_v3";
                break;
            case 9:
                method = "action_v3";
                break;
            case 11:
                method = "action_rsp_v3";
                break;
            case 13:
            case 12:
                method = "event_occurred_v3";
                break;
            default:
                method = "";
                break;
        }
        return method;
    }
}
