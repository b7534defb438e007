/*
 * Callbacks for a connection coming up, going down, and an endpoint update that carries an error
 * code.
 */
package app.idm;

import app.codes.ConnectErrorCode;

public interface ConnectionListener {
    void onConnected();

    void onDisconnected();

    void onEndpointUpdated(ConnectErrorCode errCode);
}
