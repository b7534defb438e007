/*
 * Carries the address, token, port and timeout for a connection as final fields, filled either
 * directly or through the mutable, chainable Builder.
 */
package app.idm2;

public final class ConnectionParams {

    public final String address;

    public final String token;

    public final int port;

    public final int timeout;

    public ConnectionParams(String address, String token, int port, int timeout) {
        this.address = address;
        this.token = token;
        this.port = port;
        this.timeout = timeout;
    }

    /**
     * Fields left unset keep Java defaults: null for strings and 0 for port and timeout. Each
     * setter returns the same Builder so calls can chain.
     */
    public static class Builder {
        public String address;
        public String token;
        public int port;
        public int timeout;

        public static Builder create() {
            return new Builder();
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setPort(int port) {
            this.port = port;
            return this;
        }

        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        /**
         * Copies the current values, so later setter calls on this Builder don't alter an instance
         * already built.
         */
        public ConnectionParams build() {
            return new ConnectionParams(address, token, port, timeout);
        }
    }
}
