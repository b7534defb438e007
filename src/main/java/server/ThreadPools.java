package server;

/**
 * Called by CarConnectUiManager.reconnectIfNeeded before it joins the last terminal.
 */
public final class ThreadPools {

    private ThreadPools() {
    }

    /**
     * Nothing to set up: CarConnectUiManager.register() has already started ConnectionManager, and
     * joinTerminal needs nothing more.
     */
    public static void prepare() {
    }
}
