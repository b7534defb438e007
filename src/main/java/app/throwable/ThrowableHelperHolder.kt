/*
 * Holds one shared ThrowableHelper, created from CompatProvider at object initialization.
 */
package app.throwable

import compat.CompatProvider

object ThrowableHelperHolder {
    val helper: ThrowableHelper = CompatProvider()
}
