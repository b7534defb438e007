/*
 * Kotlin shorthands that pass tag and message unchanged to AppLog's four levels.
 */
package logging

fun appLogd(tag: String, msg: String) = AppLog.debug(tag, msg)

fun appLogi(tag: String, msg: String) = AppLog.info(tag, msg)

fun appLogw(tag: String, msg: String) = AppLog.warn(tag, msg)

fun appLoge(tag: String, msg: String) = AppLog.error(tag, msg)
