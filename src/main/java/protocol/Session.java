package protocol;

/**
 * An entry of ProxyRequestCaches.sessionCache, keyed by request id. Nothing in the app puts one
 * there yet, so it has no members.
 */
public class Session {
}
