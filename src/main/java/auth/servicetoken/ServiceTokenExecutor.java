/*
 * Runs service-token requests off the calling thread. A subclass of AsyncTokenRequest supplies
 * request(). execute2 submits a task to the shared executor and returns a b_2 at once. When the
 * task runs, it passes the request's result to that b_2 through e, or any Throwable it threw
 * through f.
 */
package auth.servicetoken;

import concurrent.ExecutorFactory;

import com.xiaomi.passport.servicetoken.ServiceTokenResult;
import com.xiaomi.passport.servicetoken.b_2;

import java.util.concurrent.Executor;

public class ServiceTokenExecutor {
    /**
     * Public and volatile, so it can be replaced at run time; getExecutor reads it on each call,
     * so a swap only affects later submissions.
     */
    public static volatile Executor executor = ExecutorFactory.create(3, "ServiceTokenOp");

    public static Executor getExecutor() {
        return executor;
    }

    public static abstract class AsyncTokenRequest {
        public b_2 execute2 () {
            final b_2 result = new b_2(null);
            getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        result.e(request());
                    } catch (Throwable t) {
                        result.f(t);
                    }
                }
            });
            return result;
        }

        public abstract ServiceTokenResult request();
    }
}
