/*
 * Records each ConnectionListener callback as one string of the call's short name, the terminal id
 * and any int argument. Tests can then compare the exact sequence with a list, or find single
 * lines and their order with contains and indexOf.
 */
package app.connect;

import app.connection.ConnectionListener;

import com.xiaomi.mis.device.TerminalImpl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A connection listener that writes down each call it hears as one line: the call, the terminal id, the value. */
final class HeardListener implements ConnectionListener {
    /**
     * Copy-on-write, so a test can read it while callbacks on other threads append.
     */
    final List<String> heard = new CopyOnWriteArrayList<>();

    @Override
    public void onTerminalJoinState(TerminalImpl terminal, int way) {
        heard.add("joinState " + terminal.getId() + " " + way);
    }

    @Override
    public void onTerminalDisconnected(TerminalImpl terminal) {
        heard.add("disconnected " + terminal.getId());
    }

    @Override
    public void onTerminalConnected(TerminalImpl terminal) {
        heard.add("connected " + terminal.getId());
    }

    @Override
    public void onTerminalExited(TerminalImpl terminal) {
        heard.add("exited " + terminal.getId());
    }

    @Override
    public void onTerminalStatus(TerminalImpl terminal, int status) {
        heard.add("status " + terminal.getId() + " " + status);
    }

    @Override
    public void onTerminalChanged(TerminalImpl terminal, int status) {
        heard.add("changed " + terminal.getId() + " " + status);
    }
}
