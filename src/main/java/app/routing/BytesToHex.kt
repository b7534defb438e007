package app.routing

internal fun ByteArray.toHex(): String{
    var hex = ""
    for (bytes in this){
        // Gives two lowercase hex digits per byte, so -1 becomes "ff" and 10 becomes "0a". The
        // result is 2 × size characters long.
        val s = String.format("%02x", bytes)
        hex += s
    }
    return hex
}
