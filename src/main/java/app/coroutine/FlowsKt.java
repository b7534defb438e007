/*
 * Static entry points for flows, each a one-line call to another class: asSharedFlow and
 * asStateFlow pass an existing flow on, and buildFlow passes a block that takes a collector and a
 * continuation handle to MainHandler.create.
 */
package app.coroutine;

import continuations.ContinuationHandle;
import functions.BinaryFunction;
import results.UnitValue;

public final class FlowsKt {
    public static final <T> SharedDataFlow<T> asSharedFlow(MutableSharedDataFlow<T> mutableFlow) {
        return ThreadPools.asShared(mutableFlow);
    }

    public static final <T> DataFlow<T> asStateFlow(DataFlow<? extends T> flow) {
        return FlowAdapters.asState(flow);
    }

    public static final <T> DataFlow<T> buildFlow(BinaryFunction<? super DataFlowCollector<? super T>, ? super ContinuationHandle<? super UnitValue>, ? extends Object> block) {
        return MainHandler.create(block);
    }
}
