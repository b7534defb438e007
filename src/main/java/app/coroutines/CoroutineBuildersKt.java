/*
 * Exposes static entry points for starting coroutines and opening a coroutine scope. Each one
 * forwards its arguments unchanged to the matching CoroutineBuildersImpl method and returns that
 * method's result. No state is kept here, so call order and threading rules are whatever
 * CoroutineBuildersImpl imposes.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CoroutineBuildersKt {
    public static final Job launch(
            CoroutineScope coroutineScope,
            CoroutineContext context,
            CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        return CoroutineBuildersImpl.launch(coroutineScope, context, start, block);
    }

    /**
     * Unlike launch, the block is a raw Function2, and defaultsMask and marker are handed on as
     * given without being read here.
     */
    public static Job launchWithDefaults(
            CoroutineScope coroutineScope,
            CoroutineContext context,
            CoroutineStart start,
            Function2 block,
            int defaultsMask,
            Object marker) {
        return CoroutineBuildersImpl.launchWithDefaults(coroutineScope, context, start, block, defaultsMask, marker);
    }

    /**
     * The caller supplies the completion continuation, and the returned Object comes straight from
     * CoroutineBuildersImpl.
     */
    public static final <T> Object coroutineScope(
            CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block,
            Continuation<? super T> completion) {
        return CoroutineBuildersImpl.coroutineScope(context, block, completion);
    }
}
