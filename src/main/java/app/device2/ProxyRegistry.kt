/*
 * Singleton that looks up publish handlers and register handlers by a type string.
 */
package app.device2

object ProxyRegistry {

    private val proxyHandlers = mutableMapOf<String, ProxyHandler>()
    private val registerHandlers = mutableMapOf<String, RegisterHandler>()

    interface ProxyHandler {
        fun onPublish(publishSpec: PublishSpecData)
    }

    interface RegisterHandler {
        fun onRegister(proxyCall: ProxyCall, param: String)
    }

    interface ProxyCall

    fun getProxyHandler(proxyType: String): ProxyHandler? {
        // Returns null for any type string that has no entry. The register lookup below works the
        // same way.
        return if (proxyType in proxyHandlers) proxyHandlers[proxyType] else null
    }

    fun getRegisterHandler(registerType: String): RegisterHandler? {
        return if (registerType in registerHandlers) registerHandlers[registerType] else null
    }
}
