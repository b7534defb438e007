/*
 * Callback contract through which ConnectionManager reports terminal join, connect, disconnect,
 * exit, status and change events; all six methods are annotated to run on the main thread.
 */
package app.connection;

import androidx.annotation.MainThread;

import com.xiaomi.mis.device.TerminalImpl;

public interface ConnectionListener {

    @MainThread
    void onTerminalJoinState(TerminalImpl terminal, int code);

    @MainThread
    void onTerminalDisconnected(TerminalImpl terminal);

    @MainThread
    void onTerminalConnected(TerminalImpl terminal);

    @MainThread
    void onTerminalExited(TerminalImpl terminal);

    @MainThread
    void onTerminalStatus(TerminalImpl terminal, int status);

    @MainThread
    void onTerminalChanged(TerminalImpl terminal, int status);
}
