/*
 * Bridge handler that gathers device and ROM details into one JSON object for the page: root and
 * emulator checks, locale, Build fields, MIUI build flags and region read by reflection, several
 * system properties, the provisioning state and the user space id. Vendor-specific parts are best
 * effort, so a missing class or an empty property just leaves its key out. A JSONException from
 * put becomes BridgeException 105.
 */
package bridge.page;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import bridge.BridgeException;
import bridge.BridgeHandler;
import bridge.BridgeResult;
import webview.BridgeWebView;
import reflect.ReflectUtil;
import device.ReflectException;
import device.RootUtil;
import device.VirtualMachineUtil;
import provider.ApplicationProvider;

public class GetSystemInfoHandler extends BridgeHandler {
    @Override
    public String getApiName() {
        return "getSystemInfo";
    }

    @Override
    public BridgeResult handle(BridgeWebView bridgeWebView, JSONObject params) throws BridgeException {
        Context context = bridgeWebView.getContext();
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isRooted", RootUtil.isRooted());
            try {
                // If the emulator check fails by reflection, only the isVirtualMachine key is
                // dropped and the rest of the result still builds.
                jsonObject.put("isVirtualMachine", VirtualMachineUtil.isVirtualMachine());
            } catch (ReflectException ignored) {
            }
            jsonObject.put("locale", Locale.getDefault().toString());
            jsonObject.put("romBuildModel", Build.MODEL);
            jsonObject.put("romBuildDevice", Build.DEVICE);
            jsonObject.put("romAndroidVersionName", Build.VERSION.RELEASE);
            jsonObject.put("romAndroidSDKCode", Build.VERSION.SDK_INT);
            jsonObject.put("romVersionName", Build.VERSION.INCREMENTAL);
            try {
                // touching the MIUI build class fails when the MIUI framework is absent
                boolean isMiui = miui.os.Build.IS_MIUI;
                jsonObject.put("romMIUIIsInternational", ReflectUtil.getStaticField(miui.os.Build.class, "IS_INTERNATIONAL_BUILD"));
                jsonObject.put("romMIUIIsTablet", ReflectUtil.getStaticField(miui.os.Build.class, "IS_TABLET"));
                // On a ROM without that class, the three romMIUI keys are absent instead of the
                // whole call failing.
                jsonObject.put("romMIUIRegion", ReflectUtil.invokeStatic("miui.os.Build", "getRegion"));
            } catch (NoClassDefFoundError ignored) {
            }

            // SystemProperties is a hidden class, so it is reached by reflection, and each
            // property is added only when a non-empty String comes back.
            Object object = ReflectUtil.invokeStatic("android.os.SystemProperties", "get", "ro.mi.os.version.incremental");
            if (object instanceof String && !TextUtils.isEmpty((String) object)) {
                jsonObject.put("romOSIncremental", object);
            }
            object = ReflectUtil.invokeStatic("android.os.SystemProperties", "get", "ro.mi.os.version.code");
            if (object instanceof String && !TextUtils.isEmpty((String) object)) {
                jsonObject.put("romOSVersionCode", object);
            }
            object = ReflectUtil.invokeStatic("android.os.SystemProperties", "get", "ro.mi.os.version.name");
            if (object instanceof String && !TextUtils.isEmpty((String) object)) {
                jsonObject.put("romOSVersionName", object);
            }
            object = ReflectUtil.invokeStatic("android.os.SystemProperties", "get", "ro.miui.ui.version.name");
            // Unlike the properties above, this one is added even when empty, as long as the value
            // is a String.
            if (object instanceof String) {
                jsonObject.put("romMIUIVersionName", object);
            }

            // DEVICE_PROVISIONED defaults to 0 when unset, so a device without the setting counts
            // as still in the provision step, and only the value 1 reports false.
            final int deviceProvisioned = Settings.Global.getInt(context.getContentResolver(),
                    Settings.Global.DEVICE_PROVISIONED, 0);
            jsonObject.put("inMIUIProvisionStep", deviceProvisioned != 1);
            jsonObject.put("userSpaceId", ApplicationProvider.getUserSpaceId());
            return new BridgeResult(jsonObject);
        } catch (JSONException e) {
            throw new BridgeException(105, "should never happen");
        }
    }
}
