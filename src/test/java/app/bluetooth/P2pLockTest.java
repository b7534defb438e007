/*
 * Drives the P2pLock singleton against an in-process lock service while a second holder of the
 * same lock, a LockClient tagged mirror, contends for it. setUp binds one shared LockServiceHost
 * through Robolectric's shadow application, and P2pLock's outcomes land in heard while the
 * mirror's land in mirrorHeard. Each test calls init before lock. tearDown releases the mirror,
 * finishes the lock and waits for idle, so the singleton starts the next test idle.
 */
package app.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.core.CoreApplication;

import com.drariro.kit.lock.DrariRoLock;
import com.drariro.kit.lock.DrariRoLockCallback;
import com.drariro.kit.lock.LockClient;
import com.drariro.service.LockServiceHost;
import com.xiaomi.mis.core.Core;
import com.xiaomi.mis.core.event.EventP2pLock;
import com.xiaomi.mis.core.model.EventListener;
import com.xiaomi.mis.device.TerminalImpl;

import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;


import com.xiaomi.mis.device.TestServiceProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class P2pLockTest {
    /**
     * The lock both holders name; in the first test, the mirror holding it is enough to make
     * P2pLock's lock fail.
     */
    private static final String URN = "urn:mi-lock:local-device:P2P";
    // One lock service per device; the P2pLock singleton and the kit keep their binding to it.
    private static LockServiceHost service;

    /**
     * A process-wide singleton shared by all tests, which is why tearDown must wait for it to
     * return to idle.
     */
    private final P2pLock p2pLock = P2pLock.getInstance();
    /**
     * Callback names from the listener in the order heard; tests read it with next, which waits up
     * to 5 s and gives null on timeout.
     */
    private final BlockingQueue<String> heard = new LinkedBlockingQueue<>();
    private final BlockingQueue<String> mirrorHeard = new LinkedBlockingQueue<>();
    private DrariRoLock mirror;

    /** What the P2pLock's caller hears; like MisServer it lets go when told it is being unlocked. */
    private final P2pLock.P2pLockListener listener = new P2pLock.P2pLockListener() {
        @Override
        public void onUnlockAccepted() {
            heard.add("unlockAccepted");
        }

        @Override
        public void onLocked() {
            heard.add("locked");
        }

        @Override
        public void onUnlockFailed() {
            heard.add("unlockFailed");
        }

        @Override
        public void onBeingUnlocked() {
            heard.add("beingUnlocked");
            // Letting go from inside this callback is what hands the lock over: the second test
            // expects beingUnlocked and then waits for isLockedOrUnlocking to turn false.
            p2pLock.unlock();
        }

        @Override
        public void onLockFailed() {
            heard.add("lockFailed");
        }
    };

    /** The screen-mirror app, another holder of the same lock through its own copy of the kit. */
    private final DrariRoLockCallback mirrorCallback = new DrariRoLockCallback() {
        @Override
        public void onRequestLockDenied(@NonNull String lockUrn, @NonNull String tag) {
            mirrorHeard.add("denied");
        }

        @Override
        public void onLockGranted(@NonNull String lockUrn, @NonNull String tag) {
            mirrorHeard.add("granted");
        }

        @Override
        public void onLockRevoked(@NonNull String lockUrn, @NonNull String tag) {
            mirrorHeard.add("revoked");
        }

        @Override
        public boolean onAcceptUnlock(@NonNull String lockUrn, @NonNull String tag, @NonNull String lockHolder) {
            return false;
        }

        @Override
        public void onBeforeLockRevoke(@NonNull String lockUrn, @NonNull String tag) {
        }
    };

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        CoreApplication.init(app, new TestServiceProvider(""), null, "phone", false);
        // Created on the first setUp only and then reused, so every test binds the same service
        // instance.
        if (service == null) {
            service = new LockServiceHost();
        }
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setComponent(LockServiceHost.COMPONENT), LockServiceHost.COMPONENT, service);
        mirror = new LockClient(Executors.newSingleThreadExecutor())
                .requireLock(app, URN, "mirror", mirrorCallback);
    }

    @After
    public void tearDown() throws InterruptedException {
        // Both holders let go here even when a test fails midway, so no hold carries into the next
        // test.
        mirror.release();
        p2pLock.finish();
        // finish returns before the state machine reaches idle; polling with the clock advanced
        // lets its queued steps run.
        waitUntil(() -> p2pLock.stateMachine.getCurrentState() == p2pLock.stateMachine.idleState);
    }

    @Test
    public void p2pLockIsGrantedDeniedWhileHeldByAnotherHolderAndReleased() throws InterruptedException {
        assertEquals(0, mirror.requestLock());
        assertEquals("granted", next(mirrorHeard));

        p2pLock.init();
        p2pLock.lock(listener);
        assertEquals("lockFailed", next(heard));

        mirror.release();
        p2pLock.lock(listener);
        assertEquals("locked", next(heard));
        assertTrue(p2pLock.isLockedOrUnlocking());
        // The lock also reports on the local terminal's extras under p2pStatus: this test waits
        // for 6 while locked and for 0 after unlock.
        waitUntil(() -> TerminalImpl.getLocal().getExtras().getInt("p2pStatus") == 6);

        p2pLock.unlock();
        waitUntil(() -> TerminalImpl.getLocal().getExtras().getInt("p2pStatus") == 0);
        assertFalse(p2pLock.isLockedOrUnlocking());

        // A fresh client being granted shows that the unlock gave the lock back to the service.
        DrariRoLock next = new LockClient(Executors.newSingleThreadExecutor())
                .requireLock(RuntimeEnvironment.getApplication(), URN, "mirror", mirrorCallback);
        assertEquals(0, next.requestLock());
        assertEquals("granted", next(mirrorHeard));
        next.release();
    }

    @Test
    public void anotherHoldersUnlockRequestRevokesTheP2pLockAndItsReleaseAsksForReconnect() throws InterruptedException {
        BlockingQueue<String> background = new LinkedBlockingQueue<>();
        EventListener reconnect = event -> {
            if (event instanceof EventP2pLock) {
                background.add(event.getName());
            }
        };
        // Core is shared across tests, so the listener is removed in finally even when an
        // assertion fails.
        Core.instance().addListener("lg://background", reconnect);
        try {
            p2pLock.init();
            p2pLock.lock(listener);
            assertEquals("locked", next(heard));

            // The mirror asks P2pLock to give way: it hears unlockAccepted, then beingUnlocked,
            // and the listener's unlock call releases it.
            assertEquals(0, mirror.requestUnlock());
            assertEquals("unlockAccepted", next(heard));
            assertEquals("beingUnlocked", next(heard));
            waitUntil(() -> !p2pLock.isLockedOrUnlocking());

            assertEquals(0, mirror.requestLock());
            assertEquals("granted", next(mirrorHeard));
            // While the mirror holds the lock, p2pStatus reads 2; the mirror's release then yields
            // one EventP2pLock.
            waitUntil(() -> TerminalImpl.getLocal().getExtras().getInt("p2pStatus") == 2);
            mirror.release();
            assertEquals("EventP2pLock", next(background));
        } finally {
            Core.instance().removeListener("lg://background", reconnect);
        }
    }

    @Test
    public void lockWhileLockedIsAnsweredAtOnceAndNotTakenAgainAfterUnlock() throws InterruptedException {
        p2pLock.init();
        p2pLock.lock(listener);
        assertEquals("locked", next(heard));
        p2pLock.lock(listener);
        assertEquals("locked", next(heard));

        p2pLock.unlock();
        waitUntil(() -> !p2pLock.isLockedOrUnlocking());
        // Nothing further is heard within 1 s after the unlock, so the repeated lock request was
        // not kept to take the lock again.
        assertNull(heard.poll(1, TimeUnit.SECONDS));
        assertFalse(p2pLock.isLockedOrUnlocking());
    }

    private static String next(BlockingQueue<String> queue) throws InterruptedException {
        // A null on timeout makes the caller's assertEquals fail rather than block the run.
        return queue.poll(5, TimeUnit.SECONDS);
    }

    /**
     * Bounded polling. Each round moves the clock on 100 ms, so the lock's delayed steps (it lets
     * the service go on 500 ms after an unlock) come due.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock while the looper clock moves 100 ms a round: a step delayed
        // 500 ms comes due on the fifth round, well inside 5 s.
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
