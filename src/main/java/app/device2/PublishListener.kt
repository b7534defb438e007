package app.device2

/**
 * The listener a published spec carries (PublishSpecData.listener). Nothing calls back through it.
 */
interface PublishListener
