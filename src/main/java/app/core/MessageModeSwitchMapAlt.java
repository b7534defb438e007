package app.core;

/**
 * Type of the parameter of the NearbyConnectFlow message builders' second constructor, which
 * only calls the first; the messages pass null. It carries nothing.
 */
public final class MessageModeSwitchMapAlt {

    private MessageModeSwitchMapAlt() {
    }
}
