/*
 * Stand-in for the IDM SDK's binding error codes (why the host service could not be used), which
 * the tree lacks. Reported to ConnectionListener.onEndpointUpdated.
 */
package app.codes;

public enum ConnectErrorCode {
    MI_CONNECT_ERR_NOT_FOUND,
    MI_CONNECT_ERR_VERSION_TOO_LOW,
    MI_CONNECT_ERR_ON_BINDING_DIED,
    MI_CONNECT_ERR_ON_NULL_BINDING
}
