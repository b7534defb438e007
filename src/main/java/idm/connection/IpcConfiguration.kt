/*
 * Turns an IPC configuration proto into a settings object and applies it to a connection held by a
 * MiConnectClient. fromProto accepts only the SEND_BLOCK type: it parses the nested proto bytes
 * into a SendBlockConfiguration. For any other type, or if parsing fails, it logs an error and
 * returns null. applyTo looks up the Connection by client and service id and copies the timeout,
 * packet size and parallel task limit onto it.
 */
package idm.connection

import app.idm.MiConnectClient
import com.xiaomi.idm.compat.proto.`IPCParam$Configuration`
import com.xiaomi.idm.compat.proto.`IPCParam$SendBlockConfiguration`
import logging.Logger

/** [IpcConfiguration] is built from an IPCParam.Configuration proto. */
sealed class IpcConfiguration {
    abstract fun applyTo(idmBase: MiConnectClient)

    companion object ConfigurationFactory {
        @JvmStatic
        fun create(configuration: `IPCParam$Configuration`): IpcConfiguration? {
            return fromProto(configuration)
        }

        fun fromProto(proto: `IPCParam$Configuration`) : IpcConfiguration? {
            val config: IpcConfiguration?
            if (proto.type == `IPCParam$Configuration`.ConfigurationType.SEND_BLOCK) {
                val sendBlockConfiguration: `IPCParam$SendBlockConfiguration`
                try {
                    // Any exception from parsing the nested bytes is caught here, so the caller
                    // gets null instead of a thrown error.
                    sendBlockConfiguration = `IPCParam$SendBlockConfiguration`.parseFrom(proto.getProtoBytes())
                } catch (e: Exception) {
                    Logger.error("Configuration", e.message.toString())
                    return null
                }
                config = SendBlockConfiguration(sendBlockConfiguration)
            } else {
                Logger.error("Configuration", "Unrecognized type")
                config = null
            }
            return config
        }
    }

    class SendBlockConfiguration(val sendBlockConfiguration: `IPCParam$SendBlockConfiguration`) : IpcConfiguration() {

        override fun applyTo(idmBase: MiConnectClient) {
            val config = sendBlockConfiguration
            val clientId = config.clientId
            val serviceId = config.serviceId
            val connection = idmBase.getConnection(clientId, serviceId)
            // The three settings are separate volatile writes, so a reader on another thread may
            // briefly see new and old values mixed.
            connection?.also {
                it.timeout = config.timeout
                it.sizePerPacket = config.sizePerPacket
                it.maxParallelTask = config.maxParallelTask
            }

            if (connection == null) {
                Logger.error("SendBlockConfiguration", "enableConfig failed")
            }
        }

        companion object
    }

}
