package bridge.base;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.protobuf.nano.MessageNano;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.core.CoreApplication;
import app.instruction.InstructionListener;
import app.instruction.XpcMessage;
import app.netty.PhoneBusinessProvider;
import app.packet.MipPackConverter;
import app.packet.PacketMessage;
import app.routing.ServiceLocator;
import appcontext.AppContextHolder;
import json.JsonObject;
import miui.os.SystemProperties;
import provider.ServiceProvider;
import subdevice.SubDeviceManager;

/**
 * The phone business proxy started the way the app's start runs it, and a car on the other side:
 * the car's requests arrive as the routing session hands a car packet to the local gateway, and the
 * replies addressed to the car's controller id are heard on the instruction bus.
 *
 * The proxy is started once per process and keeps the first application it sees, so each test
 * class using this runs in a sandbox of its own (a distinct instrumentedPackages entry that names
 * no classes).
 */
public final class PhoneProxyFixture {
    private PhoneProxyFixture() {
    }

    /**
     * MisApplication.initialize's order: context holder and service locator, the sub-device
     * registry, the host provider, then the phone business proxy.
     */
    public static void start(Application app) {
        AppContextHolder.init(app, false);
        ServiceLocator.getInstance().init(app);
        SubDeviceManager.getInstance().init(app);
        CoreApplication.init(app, new HostProvider(), null, "phone", false);
        PhoneBusinessProvider.getInstance().register();
    }

    /**
     * A car reached over the routing session. Its packets carry its did as the sender, and its
     * requests name its controller id, under which it hears the replies.
     */
    public static final class Car implements InstructionListener {
        private static final String DID = "car-did-1";
        private final String controllerId;
        private final BlockingQueue<PacketMessage> heard = new LinkedBlockingQueue<>();
        private int nextId = 1;

        public Car(String controllerId) {
            this.controllerId = controllerId;
            InstructionListener.ListenerRegistrar.register(this, controllerId);
        }

        @Override
        public void onInstruction(app.instruction.MessageEnvelope<?> instruction) {
            heard.add((PacketMessage) instruction.getPayload());
        }

        public void send(String method, Object params) {
            JsonObject payload = new JsonObject();
            payload.put("id", nextId++);
            payload.put("method", method);
            payload.put("params", params);
            XpcMessage request = new XpcMessage.XpcMessageBuilder().withSpecMessage(payload)
                    .withFrom(controllerId).withTo("Local").build();
            PacketMessage packInfo = MipPackConverter.buildMipPackInfo(request, false);
            packInfo.getMipPacket().forwardFrom = DID.getBytes();
            ServiceLocator.getInstance().getProfileStore()
                    .dispatchToListeners(MessageNano.toByteArray(packInfo.getMipPacket()));
        }

        /**
         * The next packet addressed to this car, in the JSON form the car reads. Waits at most
         * five seconds, running the main looper meanwhile.
         */
        public JsonObject await() throws InterruptedException {
            long end = System.currentTimeMillis() + 5000;
            PacketMessage packet = null;
            while (packet == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                packet = heard.poll(20, TimeUnit.MILLISECONDS);
            }
            assertNotNull("no packet reached " + controllerId, packet);
            return MipPackConverter.buildMipResponse(packet, false).getSpecMessage();
        }
    }

    /**
     * The host's properties, read from the system properties as MisApplication's provider does.
     */
    private static final class HostProvider implements ServiceProvider {
        @Override
        public void onReady() {
        }

        @Override
        public int getPermissionStatus(String name) {
            return 0;
        }

        @Override
        public int getRefuseReason() {
            return 0;
        }

        @Override
        public boolean isCarSupported() {
            return false;
        }

        @Override
        public boolean isDebugMode() {
            return false;
        }

        @Override
        public boolean isHandoffAllowed() {
            return true;
        }

        @Override
        public String getSystemProperty(String key, String defaultValue) {
            return SystemProperties.get(key, defaultValue);
        }

        @Override
        public String getBluetoothAddress() {
            return null;
        }

        @Override
        public String get(String key) {
            return SystemProperties.get(key);
        }
    }
}
