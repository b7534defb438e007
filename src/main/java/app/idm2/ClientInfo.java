/*
 * Immutable holder for one client id, set once in the constructor; toString wraps the id in
 * quotes.
 */
package app.idm2;

public final class ClientInfo {
    public final String clientId;

    public ClientInfo(String clientId) {
        this.clientId = clientId;
    }

    public String getClientId() {
        return this.clientId;
    }

    @Override
    public String toString() {
        return "ClientInfo{clientId='" + this.clientId + '\'' + '}';
    }
}
