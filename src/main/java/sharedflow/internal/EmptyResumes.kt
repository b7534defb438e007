/*
 * A shared zero-length continuation array, so "nothing to resume" needs no new allocation.
 */
package sharedflow.internal

import kotlin.coroutines.Continuation

object EmptyResumes {
    @JvmField
    val EMPTY: Array<Continuation<Unit>?> = arrayOfNulls(0)
}
