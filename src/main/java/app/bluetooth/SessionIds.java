package app.bluetooth;

import java.util.UUID;

/**
 * Ids that routing sessions are known by (ConnectionManager, ClientNettyProvider): one random
 * UUID per call.
 */
public final class SessionIds {

    private SessionIds() {
    }

    public static String newSessionId() {
        return UUID.randomUUID().toString();
    }
}
