/*
 * Accepts routing sessions whose channel is a ConnectionManager, so Router tries those sessions
 * first.
 */
package app.routing

import app.connection.ConnectionManager
import routing.RoutingEntry

internal object SessionEntryFilter : (Map.Entry<String, RoutingEntry>) -> Boolean {
    override fun invoke(entry: Map.Entry<String, routing.RoutingEntry>): Boolean =
        entry.value.channel is ConnectionManager
}
