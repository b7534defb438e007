/*
 * Builds a fake installed spec app for the bridge to find. Its service metadata points at a raw
 * resource holding a JSON static configuration. Binding its service makes it subscribe through the
 * manager, and its subscriber's publish calls fill a queue the test reads. The packet is
 * dispatched for "7.3" (module 7, service 3 in that configuration) before anything has subscribed,
 * and the test then waits on the queue through nextIdlingMain. The context holder and the
 * spec_sdk_action binder service are set up before the bridge is first used.
 */
package app.servicespec;

import static com.xiaomi.continuity.ContinuityHostFixture.nextIdlingMain;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import aidl.spec.SpecPublish;
import aidl.spec.SpecPublishManager;
import aidl.spec.SpecPublisherService;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.RemoteException;

import app.proto.RootMessage;

import appcontext.AppContextHolder;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowServiceManager;

/**
 * The spec-SDK bridge: a packet for a spec service no app has subscribed yet is queued, the app
 * that lists the service in its static configuration is bound and given the manager, and the
 * packet reaches the SpecPublish the app subscribes with. A sandbox of its own: the bridge scans
 * the installed spec apps once, when it is first used.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.servicespec")
public class SpecSdkBinderManagerTest {
    private static final String SPEC_APP = "com.example.spec";
    private static final ComponentName SPEC_SERVICE = new ComponentName(SPEC_APP, SPEC_APP + ".SpecService");
    /**
     * The resource id the service metadata names. openRawResource below serves the configuration
     * only for this id.
     */
    private static final int CONFIGURATION = 0x7f0e0001;

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Packets the spec app's subscriber receives, in arrival order, read back by the test.
     */
    private final BlockingQueue<byte[]> published = new LinkedBlockingQueue<>();

    @Test
    public void aPacketForAnUnsubscribedServiceIsQueuedAndReachesTheSpecAppOnceItSubscribes() throws Exception {
        // Cleared so that init runs again with this test's application.
        AppContextHolder.initialized = false;
        AppContextHolder.init(app);
        ShadowServiceManager.addBinderService("spec_sdk_action", SpecPublishManager.class, new SpecPublishManagerImpl());
        // Module 7 lists services 1 and 3, so a packet addressed to 7.3 belongs to this app.
        installSpecApp("{\"module\":{\"iid\":7,\"services\":[{\"iid\":1},{\"iid\":3}]}}");
        RootMessage packet = new RootMessage();
        packet.kind = 2;
        packet.type = 42;

        SpecSdkBinderManager.Companion.getInstance().dispatchMipPacket(packet, "7.3");

        // The packet arrives as bytes, so the check parses them back and compares the type field.
        assertEquals(42, RootMessage.parseFrom(nextIdlingMain(published)).type);
    }

    /**
     * A third-party spec app: its service carries the static configuration and, given the manager,
     * subscribes to module 7 service 3.
     */
    private void installSpecApp(String configuration) {
        ApplicationInfo applicationInfo = new ApplicationInfo();
        applicationInfo.packageName = SPEC_APP;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = SPEC_APP;
        packageInfo.applicationInfo = applicationInfo;
        // Two registrations are made. The installed package makes the app known to the package
        // manager, and the resolve entry lets a query for the static-config action find its
        // service.
        shadowOf(app.getPackageManager()).installPackage(packageInfo);

        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = SPEC_APP;
        info.serviceInfo.name = SPEC_SERVICE.getClassName();
        info.serviceInfo.applicationInfo = applicationInfo;
        info.serviceInfo.metaData = new Bundle();
        // The metadata key carries the raw resource id of the app's configuration.
        info.serviceInfo.metaData.putInt("static_ddf_configuration", CONFIGURATION);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
            new Intent("com.xiaomi.mis.action.STATIC_DDF_CONFIG_ACTION"), info);
        Resources appResources = app.getResources();
        // Resources registered for the spec package. Only openRawResource is overridden: it
        // returns the JSON for CONFIGURATION and throws NotFoundException for any other id.
        ShadowPackageManager.resources.put(SPEC_APP, new Resources(appResources.getAssets(),
            appResources.getDisplayMetrics(), appResources.getConfiguration()) {
            @Override
            public InputStream openRawResource(int id) {
                if (id != CONFIGURATION) {
                    throw new NotFoundException();
                }
                return new ByteArrayInputStream(configuration.getBytes(StandardCharsets.UTF_8));
            }
        });

        // Each publish call adds the received packet bytes to the queue.
        SpecPublish subscriber = new SpecPublish.Stub() {
            @Override
            public void publish(byte[] mipPacket) {
                published.add(mipPacket);
            }
        };
        // Binding SPEC_SERVICE yields this stub. registerManager subscribes the subscriber to
        // module 7 service 3, and getStatus always answers 0.
        shadowOf(app).setComponentNameAndServiceForBindService(SPEC_SERVICE, new SpecPublisherService.Stub() {
            @Override
            public void registerManager(SpecPublishManager manager) throws RemoteException {
                manager.subscribe("7", "3", subscriber);
            }

            @Override
            public int getStatus() {
                return 0;
            }
        });
    }
}
