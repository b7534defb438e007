package device.session

import app.instruction.MessageSender

/**
 * Session hosts that can forward MIP message packs.
 */
interface ExtendedSessionHost : SessionHost, MessageSender
