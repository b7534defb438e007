/*
 * Lists device property keys. getValue returns the ordinal, so declaration order fixes each
 * integer id: PropIpAddr is 0, PropBuildRegion 11, PropModelName 15.
 */
package app.networking;

public enum DeviceProperty {
    PropIpAddr,
    PropBtAddr,
    PropP2PAddr,
    PropSupportP2P,
    PropSupportRfcomm,
    PropSupportNogroup,
    PropOSType,
    PropProductID,
    PropLyraVersion,
    PropScreenState,
    PropSupportLinkData,
    PropBuildRegion,
    PropUserId,
    PropMarketName,
    PropIsBindDevice,
    PropModelName;

    private DeviceProperty() {
    }

    public int getValue() {
        return ordinal();
    }
}
