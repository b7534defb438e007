/*
 * Stand-in for the IDM SDK's ConnParam model, which the tree lacks: the parameters that come with a
 * connection status (IDMServiceProto$ConnParam from the host) or that the client builds itself.
 * The link role travels as its ordinal.
 */
package app.idm2;

import com.xiaomi.idm.api.proto.IDMServiceProto$ConnParam;

public class ConnParam {
    public enum LinkRole {
        MC_LINK_ROLE_NONE,
        MC_LINK_ROLE_INITIATOR
    }

    private int connLevel;
    private String idHash;
    private LinkRole linkRole = LinkRole.MC_LINK_ROLE_NONE;
    private byte[] payload = new byte[0];

    public static ConnParam fromProto(IDMServiceProto$ConnParam proto) {
        ConnParam param = new ConnParam();
        param.connLevel = proto.getConnLevel();
        param.idHash = proto.getIdHash();
        int role = proto.getLinkRole();
        LinkRole[] roles = LinkRole.values();
        param.linkRole = role >= 0 && role < roles.length ? roles[role] : LinkRole.MC_LINK_ROLE_NONE;
        param.payload = proto.getPayload().toByteArray();
        return param;
    }

    public int getConnLevel() {
        return connLevel;
    }

    public void setConnLevel(int connLevel) {
        this.connLevel = connLevel;
    }

    public void setIdHash(String idHash) {
        this.idHash = idHash;
    }

    public void setLinkRole(LinkRole linkRole) {
        this.linkRole = linkRole;
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "ConnParam{connLevel=" + connLevel + ", idHash='" + idHash + "', linkRole=" + linkRole
                + ", payload(len)=" + (payload == null ? 0 : payload.length) + "}";
    }
}
