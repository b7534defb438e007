/*
 * Renders the bytes as lowercase hex, two digits per byte.
 */
package app.routing

internal fun ByteArray.toHex(): String{
    var hex = ""
    for (byte in this){
        hex += String.format("%02x", byte)
    }
    return hex
}
