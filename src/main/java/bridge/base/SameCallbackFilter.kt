/*
 * Predicate that matches any PluginService equal to the given callback.
 */
package bridge.base

class SameCallbackFilter(
    private val callback: PluginService
) : (PluginService) -> Boolean {
    override fun invoke(service: PluginService): Boolean = service == callback
}
