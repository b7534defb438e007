package info;

/**
 * The detail app.device.DeviceInfo2 gives for one index. Nothing reads it, so it declares no
 * members.
 */
public interface DeviceDetail {
}
