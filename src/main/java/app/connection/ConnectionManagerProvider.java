/*
 * Routing provider whose session is always the ConnectionManager singleton; constructing it forces
 * that singleton to be created.
 */
package app.connection;

import routing.RoutingProvider;

public final class ConnectionManagerProvider implements RoutingProvider {

    public ConnectionManagerProvider() {
        ConnectionManager.getInstance();
    }

    @Override
    public Session getSession() {
        return ConnectionManager.getInstance();
    }
}
