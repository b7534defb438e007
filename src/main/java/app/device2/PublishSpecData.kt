/*
 * Mutable holder for a publish request's spec, source, flags and listener.
 */
package app.device2

data class PublishSpecData(
    var spec: String? = null,
    var from: String? = null,
    var flags: Int = 0,
    var listener: PublishListener? = null,
)
