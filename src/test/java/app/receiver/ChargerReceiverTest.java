/*
 * Sends pogo connected-state broadcasts and records, in arrival order, the events Core delivers to
 * the service and background channels. State 1 yields a foreground event and then an enabled
 * function event. State 0 yields their disabled forms and also starts the home activity. The main
 * looper is idled after each broadcast so the receiver has run before the list is checked.
 */
package app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.xiaomi.mis.core.Core;
import com.xiaomi.mis.core.event.EventForeground;
import com.xiaomi.mis.core.event.EventFuncInfo;
import com.xiaomi.mis.core.model.Event;
import com.xiaomi.mis.core.model.EventListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's pogo-pin receiver (com.xiaomi.mis.utils.ChargerReceiver). */
@RunWith(RobolectricTestRunner.class)
public class ChargerReceiverTest {
    /**
     * Both listeners write to one list, so the assertions check the order across the two channels,
     * not only within each.
     */
    private final List<String> heard = new ArrayList<>();
    private final EventListener service = event -> heard.add(describe(event));
    private final EventListener background = event -> heard.add(describe(event));

    /**
     * Any event that is not an EventForeground is cast to EventFuncInfo. Another event type
     * reaching either channel therefore fails the test with a ClassCastException.
     */
    private static String describe(Event event) {
        if (event instanceof EventForeground) {
            EventForeground foreground = (EventForeground) event;
            return "foreground " + foreground.foreGround + " type " + foreground.type;
        }
        EventFuncInfo info = (EventFuncInfo) event;
        return "func " + info.type + " " + info.enabled;
    }

    @After
    public void tearDown() {
        // The listeners live on the shared Core instance, so they are removed to keep them out of
        // later tests.
        Core.instance().removeListener("lg://service", service);
        Core.instance().removeListener("lg://background", background);
    }

    @Test
    public void pogoKeyboardAttachAndDetachAreTold() {
        Application app = RuntimeEnvironment.getApplication();
        Core.instance().addListener("lg://service", service);
        Core.instance().addListener("lg://background", background);

        app.sendBroadcast(new Intent("miui.intent.action.ACTION_POGO_CONNECTED_STATE")
                .putExtra("miui.intent.extra.EXTRA_POGO_CONNECTED_STATE", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("foreground true type 1", "func 0 true"), heard);

        // Detached while the app is in the foreground: it goes to the home screen.
        heard.clear();
        app.sendBroadcast(new Intent("miui.intent.action.ACTION_POGO_CONNECTED_STATE")
                .putExtra("miui.intent.extra.EXTRA_POGO_CONNECTED_STATE", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("foreground false type 1", "func 0 false"), heard);
        // Returns null unless the detach started an activity, and a null here fails at getAction.
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
}
