/*
 * Runs suspend blocks on the calling thread without dispatching: one returns the block's outcome
 * directly, the other forwards it to a completion continuation.
 */
package coroutine

import D3.h_2
import S3.v0_2
import S3.v_2
import X3.B_2
import X3.J_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * 不经调度直接执行 [block] 并返回它的结果;挂起时返回 [COROUTINE_SUSPENDED]
 */
fun <T, R> B_2<in T>.undispatchedResult(
    receiver: R, block: suspend (R) -> T
): Any? {
    // 执行中抛出的异常包装成异常完成状态
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        v_2(e, false)
    }
    // Only a block that has not suspended reaches U; its state is compared with v0_2.b and v_2 to
    // choose between suspending, throwing state.a, or returning v0_2.h(state).
    return if (result === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED
    else {
        val state = U(result)
        when {
            state === v0_2.b -> COROUTINE_SUSPENDED
            state is v_2 -> throw state.a
            else -> v0_2.h(state)
        }
    }
}

/**
 * 在当前线程直接启动 [block],不经调度;执行期间使用 [completion] 的线程上下文
 */
fun <R, T> startUndispatched(
    block: suspend (R) -> T, receiver: R, completion: Continuation<T>
) {
    val actualCompletion = h_2.a(completion)
    val value = try {
        val context = completion.context
        val oldValue = J_2.c(context, null)
        try {
            block.startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            J_2.a(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // On suspension nothing is resumed here; the coroutine resumes actualCompletion itself when it
    // finishes.
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(value as T))
    }
}
