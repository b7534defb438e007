/*
 * Mirrors a protobuf Endpoint message as a mutable object with public fields and converts in both
 * directions. fromProto creates an empty instance and fills it through copyFromProto, which routes
 * every value through the setters. toProto writes the fields back into a new message builder. No
 * validation or synchronization is applied to any field.
 */
package app.idm2;

import androidx.annotation.NonNull;

import com.xiaomi.idm.api.proto.IDMServiceProto$Endpoint;

public class EndpointInfo {
    public float altitude;
    public float azimuth;
    public int deviceType;
    public int distance;
    public int idHashOffset;
    public String bdAddress;
    public String compareNum;
    public String deviceIdHash;
    public String idHash;
    public String ip;
    public String mac;
    public int rssi;
    public String name;
    public boolean hasLyra;
    public int mcVersion;
    public int verifyStatus;

    /**
     * Each setter assigns its argument with no checks, so null strings and out-of-range numbers
     * are stored as given.
     */
    public void setAltitude(float altitude){
        this.altitude = altitude;
    }
    public void setAzimuth(float azimuth){
        this.azimuth = azimuth;
    }
    public void setBdAddress(String bdAddress){
        this.bdAddress = bdAddress;
    }
    public void setCompareNum(String compareNum){
        this.compareNum = compareNum;
    }
    public void setDeviceIdHash(String deviceIdHash){
        this.deviceIdHash = deviceIdHash;
    }

    public void setDeviceType(int deviceType){
        this.deviceType = deviceType;
    }

    public void setDistance(int distance){
        this.distance = distance;
    }

    public void setHasLyra(boolean hasLyra){
        this.hasLyra = hasLyra;
    }

    public void setIdHashOffset(int idHashOffset){
        this.idHashOffset = idHashOffset;
    }

    public void setIdHash(String idHash){
        this.idHash = idHash;
    }

    public void setIp(String ip){
        this.ip = ip;
    }

    public void setMac(String mac){
        this.mac = mac;
    }

    public void setMcVersion(int mcVersion){
        this.mcVersion = mcVersion;
    }

    public void setName(String name){
        this.name = name;
    }

    public void setRssi(int rssi){
        this.rssi = rssi;
    }

    public void setVerifyStatus(int verifyStatus){
        this.verifyStatus = verifyStatus;
    }
    /**
     * Getters exist only for deviceType, idHashOffset, idHash, mac, name and verifyStatus; code
     * reads the other fields directly.
     */
    public int getDeviceType(){
        return this.deviceType;
    }
    public int getIdHashOffset(){
        return this.idHashOffset;
    }
    public String getIdHash(){
        return idHash;
    }
    public String getMac(){
        return this.mac;
    }
    public String getName(){
        return this.name;
    }
    public int getVerifyStatus(){
        return verifyStatus;
    }



    /**
     * Strings stay null and numbers stay zero or false until a setter or copyFromProto fills them.
     */
    public EndpointInfo() {
    }

    public static EndpointInfo fromProto(@NonNull IDMServiceProto$Endpoint endpoint) {
        EndpointInfo info = new EndpointInfo();
        info.copyFromProto(endpoint);
        return info;
    }

    @NonNull
    public String toString() {
        // Lists all sixteen fields. String values are quoted, so a null field shows as 'null' and
        // an empty one as ''.
        return "EndPoint{idhash='" + this.idHash + "'idHashOffset='" + this.idHashOffset + "'deviceIdHash='" + this.deviceIdHash + "', name='" + this.name + "', mac='" + this.mac + "', ip='" + this.ip + "', bdAddr='" + this.bdAddress + "', mcVersion=" + this.mcVersion + ", verifyStatus=" + this.verifyStatus + ", compareNum='" + this.compareNum + "', deviceType=" + this.deviceType + ", rssi=" + this.rssi + ", distance=" + this.distance + ", altitude=" + this.altitude + ", azimuth=" + this.azimuth + ", hasLyra=" + this.hasLyra + "}";
    }

    /**
     * Overwrites all sixteen fields, so nothing from an earlier state survives. Protobuf string
     * getters return an empty string rather than null for unset fields, so every string field is
     * non-null afterwards.
     */
    public void copyFromProto(@NonNull IDMServiceProto$Endpoint endpoint) {
        setIdHash(endpoint.getIdhash());
        setName(endpoint.getName());
        setMac(endpoint.getMac());
        setIp(endpoint.getIp());
        setBdAddress(endpoint.getBdAddr());
        setMcVersion(endpoint.getMcVersion());
        setVerifyStatus(endpoint.getVerifyStatus());
        setCompareNum(endpoint.getCompareNum());
        setDeviceType(endpoint.getDeviceType());
        setRssi(endpoint.getRssi());
        setDistance(endpoint.getDistance());
        setAltitude(endpoint.getAltitude());
        setAzimuth(endpoint.getAzimuth());
        setIdHashOffset(endpoint.getIdHashOffset());
        setDeviceIdHash(endpoint.getDeviceIdHash());
        setHasLyra(endpoint.getHasLyra());
    }

    /**
     * ip, bdAddress, idHash, mac, name, compareNum and deviceIdHash are copied only when non-null.
     * An omitted string reads back as an empty string, so a null turns into "" after a round trip.
     */
    public IDMServiceProto$Endpoint toProto() {
        IDMServiceProto$Endpoint.Builder builder = IDMServiceProto$Endpoint.newBuilder();
        if (this.ip != null) {
            builder.setIp(this.ip);
        }
        if (this.bdAddress != null) {
            builder.setBdAddr(this.bdAddress);
        }
        if (this.idHash != null) {
            builder.setIdhash(this.idHash);
        }
        if (this.mac != null) {
            builder.setMac(this.mac);
        }
        if (this.name != null) {
            builder.setName(this.name);
        }
        // Numeric and boolean fields have no null state, so they are written on every call,
        // including zero and false.
        builder.setMcVersion(this.mcVersion);
        builder.setVerifyStatus(this.verifyStatus);
        if (this.compareNum != null) {
            builder.setCompareNum(this.compareNum);
        }
        builder.setDeviceType(this.deviceType);
        builder.setRssi(this.rssi);
        builder.setDistance(this.distance);
        builder.setAltitude(this.altitude);
        builder.setAzimuth(this.azimuth);
        builder.setIdHashOffset(this.idHashOffset);
        if (this.deviceIdHash != null) {
            builder.setDeviceIdHash(this.deviceIdHash);
        }
        // build() returns an immutable message, so later changes to this object do not reach it.
        builder.setHasLyra(this.hasLyra);
        return builder.build();
    }
}
