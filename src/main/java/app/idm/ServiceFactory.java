package app.idm;

import com.xiaomi.idm.api.proto.IDMServiceProto$IDMService;

public interface ServiceFactory {
    /**
     * Creates the IdmService that matches the described proto service for the given client.
     */
    IdmService create(IdmClient idmClient, IDMServiceProto$IDMService service);
}
