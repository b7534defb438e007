package device.session

/**
 * Aggregate host used by the current quick control implementation.
 */
interface SelveRexHost : ExtendedSessionHost
