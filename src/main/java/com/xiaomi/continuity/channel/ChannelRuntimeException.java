package com.xiaomi.continuity.channel;

/**
 * Channel Runtime Exception
 */
public class ChannelRuntimeException extends  RuntimeException  {
    /**
     * Channel Runtime Exception
     *
     * @param cause cause of exception
     */
    public ChannelRuntimeException(String cause) {
        // Unchecked, so callers need not declare it. Only a message is kept, with no chained
        // cause.
        super(cause);
    }
}
