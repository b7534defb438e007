/*
 * Empty base that binds each model to its protobuf message type.
 */
package app.idm2;

import com.google.protobuf.GeneratedMessageLite;

public abstract class ProtoModel<T extends GeneratedMessageLite> {
}
