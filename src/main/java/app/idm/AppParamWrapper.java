/*
 * Holds a single basicConfirm setting and turns it into the AppParam protobuf message, and
 * toString gives a readable form for logs.
 */
package app.idm;

import androidx.annotation.NonNull;

import com.xiaomi.idm.api.proto.IDMServiceProto$AppParam;

public class AppParamWrapper {
    public int basicConfirm = 0;

    public IDMServiceProto$AppParam toProto() {
        return IDMServiceProto$AppParam.newBuilder()
                .setBasicConfirm(basicConfirm)
                .build();
    }

    @Override
    @NonNull
    public String toString() {
        return "AppAParam:{\nbasicConfirm[" + basicConfirm + "]}";
    }
}
