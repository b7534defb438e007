/*
 * Static helpers for sub-device data. They build a small JSON string holding a device ID and a
 * fixed status, cut a string at its last dot, and map a product ID to a target string.
 */
package miot.device;

import logging.PgLog;

import json.JsonObject;

public class SubDeviceUtils {

    /**
     * 构建{did,status}的串
     *
     * @param did     设备ID
     * @return String
     */
    public static String buildDeviceJson(String did) {
        JsonObject object = new JsonObject();
        object.put("did", did);
        object.put("status", 3);
        return object.toString();

    }

    public static String stripLastSegment(String source) {
        // Keeps everything before the last dot: "a.b.c" gives "a.b". With no dot, lastIndexOf
        // returns −1 and substring throws.
        return source.substring(0, source.lastIndexOf("."));
    }

    /**
     * 获取设备颗粒度 用于接口入参
     * 1.pid:19969 to:watch
     * 2.pid:12737;19132;20680 to:com.mi.car
     * 3.pid:78137;78138;78140;78142;78144;80409 to:car_iot_device
     * 4.pid:20681;3004309 to:phone
     * 5.pid:78154;81184 to:com.mi.car.fridge
     *
     * @param pid pid
     * @return String 设备颗粒度; null 表示未识别
     */
    public static String getToForPid (String pid) {
        String to;
        // A switch on a null String throws NullPointerException. Unlisted pids log a warning and
        // return null, so callers must handle null. Example: "78140" gives "car_iot_device".
        switch (pid) {
            case "12737":
            case "19132":
            case "20680":
                to = "com.mi.car";
                break;
            case "78137":
            case "78138":
            case "78140":
            case "78142":
            case "78144":
            case "80409":
                to = "car_iot_device";
                break;
            case "20681":
            case "3004309":
                to = "phone";
                break;
            case "19969":
                to = "watch";
                break;
            case "78154":
            case "81184":
                to = "com.mi.car.fridge";
                break;
            default:
                PgLog.warn("SubDeviceUtils", "getTo pid error :" + pid);
                to = null;
        }
        return to;
    }

}
