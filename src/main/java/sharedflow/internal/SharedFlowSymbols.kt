/*
 * Named sentinel markers built on kotlinx's internal Symbol, which the file-level suppression lets
 * this code import.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sharedflow.internal

import kotlinx.coroutines.internal.Symbol

object SharedFlowSymbols {
    @JvmField
    val NULL = Symbol("NULL")
    @JvmField
    val UNINITIALIZED = Symbol("UNINITIALIZED")
    @JvmField
    val DONE = Symbol("DONE")
}
