/*
 * Loads device definitions from JSON assets under "ddf/", chosen by product id, and parses them
 * into a DdfDevice tree of modules, services, properties and actions. It then resolves dotted iids
 * such as "2.2.1" against that tree. Lookups read only the devices map, so registerDevice must
 * succeed for a pid before any getter returns non-null. getService builds on getModule, and
 * getProperty and getAction build on getService. getAppDescription chains them to turn an iid into
 * "module.service.name", and getPropertyIid walks the tree by name the other way.
 */
package app.device2;

import logging.PgLog;

import android.content.Context;
import android.text.TextUtils;

import app.bluetooth.FileUtils;
import app.core.CoreApplication;
import model.Action;
import model.DdfDevice;
import model.DdfModule;
import model.DdfProperty;
import model.DdfService;
import json.JsonException;
import json.JsonObject;
import app.spec.ServiceContext;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 提供DDF定义相关的接口。
 */
public class DdfManager {
    private static final String TAG = "DdfManager";

    //pid对应的DdfDevice集合
    public final ConcurrentHashMap<String, DdfDevice> devices = new ConcurrentHashMap<>();
    public final HashMap<String, Object> cache = new HashMap<>();

    public DdfManager() {
    }

    /**
     * The nested holder class is initialized on its first access, which creates the single
     * instance that every caller shares.
     */
    public static DdfManager getInstance() {
        return DdfManagerHolder.getInstance();
    }

    /**
     * 注册device, 目前pid唯一，所有注册都是本地注册
     */
    public boolean registerDevice(String pid) {
        // A pid that is already registered is rejected without reloading, so the first loaded
        // definition stays in place.
        if (devices.containsKey(pid)) {
            PgLog.warn(TAG, "pid already exists");
            return false;
        }
        // Null here means the pid has no asset mapping or its JSON could not be read; nothing is
        // stored, and later lookups for this pid return null.
        DdfDevice ddfDevice = loadDevice(pid);
        if (ddfDevice == null) {
            return false;
        }
        devices.put(pid, ddfDevice);
        return true;
    }

    /**
     * The iid needs at least three dot-separated parts, and the third is the action key. For
     * example, "2.3.1" resolves module 2, then service 3, then action 1. A non-numeric segment
     * makes Integer.valueOf throw NumberFormatException rather than return null.
     */
    public Action getAction(String pid, String iid) {
        if(TextUtils.isEmpty(iid)) {
            PgLog.info(TAG,"getAction, iid empty");
            return null;
        }
        String[] split = iid.split("\\.");
        if (split.length < 3) {
            PgLog.info(TAG, "invalid action iid:" + iid);
            return null;
        }
        DdfService service = getService(pid, iid);
        if(service != null){
            return service.getActions().get(Integer.valueOf(split[2]));
        }
        return null;
    }


    /**
     * 统一生成3.0格式的description
     */
    public String getAppDescription(String pid, String iid, String method) {
        // Every failure path returns an empty string, never null. Module and service names are
        // appended before the method is checked, so the leaf lookup comes last.
        StringBuilder stringBuilder = new StringBuilder();
        if(TextUtils.isEmpty(iid)){
            PgLog.info(TAG,"getAppDescription, iid is empty");
            return "";
        }
        if(TextUtils.isEmpty(pid)){
            PgLog.info(TAG,"getAppDescription, pid is empty");
            return "";
        }
        DdfModule module = getModule(pid, iid);
        if(module == null){
            PgLog.error(TAG,"getAppDescription, module null, iid:"+ iid);
            return "";
        }
        stringBuilder.append(module.getName());
        stringBuilder.append(".");
        DdfService service = getService(pid, iid);
        if(service == null){
            PgLog.error(TAG,"getAppDescription, service null, iid:"+ iid);
            return "";
        }
        stringBuilder.append(service.getName());
        stringBuilder.append(".");
        // The method chooses which table the third iid segment is looked up in: "action_v3" uses
        // actions, and either properties method uses properties. Any other method yields an empty
        // string even when the module and service exist.
        if(TextUtils.equals(method, "action_v3")){
            Action action = getAction(pid, iid);
            if(action == null){
                PgLog.error(TAG,"getAppDescription, action null, iid:"+ iid);
                return "";
            }
            stringBuilder.append(action.getName());
        }else if( TextUtils.equals(method, "get_properties_v3") ||
         TextUtils.equals(method, "set_properties_v3") ){
            DdfProperty property = getProperty(pid, iid);
            if(property == null){
                PgLog.error(TAG,"getAppDescription, prop null, iid:"+ iid);
                return "";
            }
            stringBuilder.append(property.getName());
        }else{
            PgLog.error(TAG,"getAppDescription method is unknown");
            return "";
        }
        return stringBuilder.toString();
    }

    public static class DdfManagerHolder {
        public final static DdfManager instance = new DdfManager();

        public static DdfManager getInstance() {
            return instance;
        }
    }

    /**
     * Only the listed pid strings map to an asset file; any other pid returns null before any file
     * access.
     */
    public DdfDevice loadDevice(String pid) {
        String ddfFile = "";
        switch (pid) {
            case "20681":
                ddfFile = "phone_ddf.json";
                break;
            case "12737":
                ddfFile = "car_ddf_MS11.json";
                break;
            case "20680":
                ddfFile = "car_ddf_MS11_P.json";
                break;
            case "19132":
                ddfFile = "car_ddf_MX11.json";
                break;
            case "78154":
                ddfFile = "fridge_ddf_c01.json";
                break;
            case "81184":
                ddfFile = "fridge_ddf_c03.json";
                break;
            case "3004309":
                ddfFile = "padst2_ddf.json";
                break;
            default:
                PgLog.error(TAG, "unknown pid:" + pid);
                return null;
        }
        JsonObject jsonObject = readAssetJson(CoreApplication.getContext(), ddfFile);
        if (jsonObject == null) {
            PgLog.error(TAG, "jsonObject is null");
            return null;
        }
        return ServiceContext.parseServiceDefinition(jsonObject);
    }

    /**
     * Only the first segment is used, so this accepts both a full iid and a bare module id;
     * getService passes just split[0].
     */
    public DdfModule getModule(String pid, String iid) {
        if(TextUtils.isEmpty(iid)) {
            PgLog.info(TAG,"getModule, iid empty");
            return null;
        }
        String[] split = iid.split("\\.");
        // An unregistered pid gives null rather than an error.
        DdfDevice ddfDevice = devices.get(pid);
        if(ddfDevice != null){
            return ddfDevice.getModules().get(Integer.valueOf(split[0]));
        }
        return null;
    }

    /**
     * 传入IID，获取描述中的prop定义
     */
    public DdfProperty getProperty(String pid, String iid) {
        // Needs at least three segments. The module and service come from getService, and the
        // third segment is the property key.
        if(TextUtils.isEmpty(iid)) {
            PgLog.info(TAG,"getProperty, iid empty");
            return null;
        }
        String[] split = iid.split("\\.");
        if (split.length < 3) {
            PgLog.info(TAG, "invalid property iid:" + iid);
            return null;
        }
        DdfService service = getService(pid, iid);
        if(service != null){
            return service.getProperties().get(Integer.valueOf(split[2]));
        }
        return null;
    }

    /**
     * 传入3.0中的描述，获取IID
     *
     * @param description eg:car_light.display_mode.env_light
     * @return eg:2.2.1
     * module，serviceName，propName
     */
    public String getPropertyIid(String pid, String description) {
        // Null is returned only for an unregistered pid or a description with fewer than three
        // names. If no names match, the result is an empty string. The id parts come from each
        // node's getId, not from the map keys.
        DdfDevice ddfDevice = devices.get(pid);
        if (ddfDevice == null) {
            PgLog.error(TAG, "ddfDevice is null");
            return null;
        }
        String[] descriptions = description.split("\\.");
        if (descriptions.length < 3) {
            PgLog.error(TAG, "getPropertyIid invalid description:" + description);
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (DdfModule module : ddfDevice.getModules().values()) {
            if (TextUtils.equals(module.getName(), descriptions[0])) {
                for (DdfService service : module.getServices().values()) {
                    if (TextUtils.equals(descriptions[1], service.getName())) {
                        for (DdfProperty property : service.getProperties().values()) {
                            if (TextUtils.equals(descriptions[2], property.getName())) {
                                stringBuilder.append(module.getId());
                                stringBuilder.append(".");
                                stringBuilder.append(service.getId());
                                stringBuilder.append(".");
                                stringBuilder.append(property.getId());
                                // This break ends only the property loop; the module and service
                                // loops keep scanning the rest of the tree.
                                break;
                            }
                        }
                    }
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 批量将描述转换为IID
     *
     * @param descriptions eg:["car_light.display_mode.env_light", "car_light.display_mode.env_light"]
     * @return eg:["2.2.1", "2.2.1"]
     */
    public String[] getPropertyIids(String pid, String[] descriptions) {
        // Output positions match input positions, and an entry is null where getPropertyIid
        // returned null.
        String[] iids = new String[descriptions.length];
        for (int i = 0; i < descriptions.length; i++) {
            iids[i] = getPropertyIid(pid, descriptions[i]);
        }
        return iids;
    }

    /**
     * 传入IID，获取描述中的service定义
     */
    public DdfService getService(String pid, String iid) {
        // Needs at least two segments. The second is the service key inside the module resolved
        // from the first.
        if(TextUtils.isEmpty(iid)) {
            PgLog.info(TAG,"getService, iid empty");
            return null;
        }
        String[] split = iid.split("\\.");
        if (split.length < 2) {
            PgLog.info(TAG, "invalid service iid:" + iid);
            return null;
        }
        DdfModule module = getModule(pid, split[0]);
        if(module != null){
            return module.getServices().get(Integer.valueOf(split[1]));
        }
        return null;
    }

    /**
     * Returns null when the asset cannot be opened or its text does not parse; a
     * NullPointerException during parsing is caught as well.
     */
    public JsonObject readAssetJson(Context context, String file) {
        //ddf/phone_ddf.json
        InputStream asset = FileUtils.openAsset(context, "ddf" + File.separator + file);
        if (asset == null) {
            PgLog.error(TAG, "checkAssetsFile false");
            return null;
        } else {
            String json = FileUtils.readStreamToString(asset);
            JsonObject jsonObject;
            try {
                jsonObject = new JsonObject(json);
            } catch (JsonException | NullPointerException e) {
                PgLog.error(TAG, e.getMessage());
                return null;
            }
            return jsonObject;
        }
    }
}
