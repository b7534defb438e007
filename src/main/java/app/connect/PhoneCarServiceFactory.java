/*
 * Builds the client-side proxy for a discovered service: only a service whose type equals
 * PhoneCarServiceBase.MI_MIS_SERVICE_TYPE_1_0 yields a RemoteProxy bound to the given client, and
 * a null service or any other type yields null.
 */
package app.connect;

import app.idm.IdmClient;
import app.idm.IdmService;
import app.idm.ServiceFactory;

import com.xiaomi.idm.api.proto.IDMServiceProto$IDMService;

/**
 * 根据service type 返回当前要使用的服务实例
 */
public class PhoneCarServiceFactory implements ServiceFactory {
    @Override
    public IdmService create(IdmClient idmClient, IDMServiceProto$IDMService idmService) {
        if (idmService != null) {
            String serviceType = idmService.getType();
            switch (serviceType) {
                case PhoneCarServiceBase.MI_MIS_SERVICE_TYPE_1_0:
                    return new PhoneCarServiceBase.RemoteProxy(idmClient, idmService);
            }
        }
        return null;
    }
}
