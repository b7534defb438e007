package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityThread;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import app.bluetooth.ComplexConnectThread;

import com.android.systemui.FlowServiceHost;
import com.xiaomi.continuity.networking.TrustedDeviceInfo;
import com.xiaomi.mi_connect_service.ContinuityHost;
import com.xiaomi.mi_connect_service.MiConnectServiceHost;
import com.xiaomi.mis.MisApplication;
import com.xiaomi.mis.service.MisService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;

/**
 * Boots the app on Robolectric as a phone would: the Application named in the manifest
 * (MisApplication) is created and runs its start, the stand-in hosts of the vendor services the app
 * binds are in place (the IDM connect service, the continuity services, the system UI's device
 * center for quick control), and the foreground service the start asked for (MisService) is
 * started as the system would start it. Then the app's log is printed: logcat, and the app's own
 * log file.
 *
 * Not part of the test suite (the name matches no test pattern); run it with
 * {@code mvn -B -q test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The hosts' part, before the app starts: each vendor service answers the app's bind
        // intent for it (the application is created lazily, on first use below).
        MiConnectServiceHost idm = new MiConnectServiceHost(1);
        ComponentName idmService = new ComponentName("com.xiaomi.mi_connect_service", "com.xiaomi.mi_connect_service.MiConnectService");
        serve(new Intent("com.xiaomi.mi_connect_service.MiConnectService").setComponent(idmService), idmService, idm);
        TrustedDeviceInfo phone = new TrustedDeviceInfo();
        phone.deviceId = "phone-1";
        phone.deviceType = 2;
        phone.deviceName = "Phone";
        phone.mediumTypes = 2 | 32;
        phone.trustedTypes = 1;
        ContinuityHost continuity = new ContinuityHost(phone);
        for (Map.Entry<Intent, IBinder> binding : continuity.bindings().entrySet()) {
            serve(binding.getKey(), binding.getKey().getComponent(), binding.getValue());
        }
        FlowServiceHost flow = new FlowServiceHost();
        ComponentName flowService = new ComponentName("com.android.systemui", "com.android.systemui.FlowService");
        Intent flowIntent = new Intent("com.mi.systemui.action.APP_DRAWER_FLOW").setPackage(flowService.getPackageName());
        serve(flowIntent, flowService, flow);

        // The application named in the manifest is created here and runs its start.
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application: " + app.getClass().getName()
                + ", initialized=" + ((MisApplication) app).isInitialized());
        // The vendor packages the hosts belong to, as installed on the phone.
        for (PackageInfo info : continuity.packages()) {
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        ResolveInfo flowInfo = new ResolveInfo();
        flowInfo.serviceInfo = new ServiceInfo();
        flowInfo.serviceInfo.packageName = flowService.getPackageName();
        flowInfo.serviceInfo.name = flowService.getClassName();
        flowInfo.serviceInfo.enabled = true;
        flowInfo.serviceInfo.applicationInfo = new ApplicationInfo();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(flowIntent, flowInfo);

        // The system's part: start the service the application asked for.
        Intent started = null;
        for (Intent intent : shadowOf(app).getAllStartedServices()) {
            if (MisService.class.getName().equals(intent.getComponent().getClassName())) {
                started = intent;
            }
        }
        System.out.println("[start] service start requested: " + started);
        MisService service = Robolectric.buildService(MisService.class, started).create()
                .startCommand(0, 1).get();
        settle();
        System.out.println("[start] MisService running, foreground=" + service.foreground.get());

        printLog(app);
    }

    /**
     * A host answers binds of this intent. The application does not exist yet, so this goes to
     * Robolectric's instrumentation directly (what ShadowApplication's method of the same name does).
     */
    private static void serve(Intent intent, ComponentName component, IBinder binder) throws Exception {
        Object instrumentation = Shadow.extract(ActivityThread.currentActivityThread().getInstrumentation());
        Method method = instrumentation.getClass().getDeclaredMethod("setComponentNameAndServiceForBindServiceForIntent",
                Intent.class, ComponentName.class, IBinder.class);
        method.setAccessible(true);
        method.invoke(instrumentation, intent, component, binder);
    }

    /**
     * Lets the main thread and the app's worker thread run what they have queued while the hosts'
     * threads answer, for about two seconds.
     */
    private static void settle() throws InterruptedException {
        long end = System.nanoTime() + 2_000_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(ComplexConnectThread.getHandler().getLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void printLog(Application app) throws Exception {
        System.out.println("[start] ---- logcat ----");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(level(item.type) + "/" + item.tag + ": " + item.msg
                    + (item.throwable != null ? "\n" + Log.getStackTraceString(item.throwable) : ""));
        }
        File dir = new File(app.getCacheDir(), "debug_log");
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // The file logger writes on its own thread: wait (bounded) until the file stops growing.
                long size = -1;
                for (int i = 0; i < 50 && size != file.length(); i++) {
                    size = file.length();
                    Thread.sleep(100);
                }
                System.out.println("[start] ---- " + file + " ----");
                System.out.print(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            }
        }
    }

    private static String level(int type) {
        return type >= Log.VERBOSE && type <= Log.ASSERT ? String.valueOf("VDIWEA".charAt(type - Log.VERBOSE)) : "?";
    }
}
