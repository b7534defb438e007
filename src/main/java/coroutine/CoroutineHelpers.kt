/*
 * Starts coroutines through k_2.b after interception, either an already created continuation or a
 * suspend lambda with a receiver, and passes any exception thrown while starting to the completion
 * continuation.
 */
package coroutine

import X3.k_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * Resumes the continuation with the failure and then rethrows the same throwable, so the caller of
 * the start helpers sees it too.
 */
fun resumeWithException(continuation: Continuation<*>, e: Throwable) {
    continuation.resumeWith(Result.failure(e))
    throw e
}

/**
 * 以可取消的方式恢复这个已创建的协程,启动失败时把异常交给 [completion].
 * 传入的 Unit 即成功结果的值.
 */
fun Continuation<Unit>.startCoroutineCancellable(completion: Continuation<*>) {
    try {
        k_2.b(intercepted(), Unit, null)
    } catch (e: Throwable) {
        resumeWithException(completion, e)
    }
}

/**
 * 创建协程并以可取消的方式启动,启动失败时把异常交给 [completion].
 */
fun <R, T> (suspend (R) -> T).startCoroutine(
    receiver: R, completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        k_2.b(createCoroutineUnintercepted(receiver, completion).intercepted(), Unit, onCancellation)
    } catch (e: Throwable) {
        resumeWithException(completion, e)
    }
}
