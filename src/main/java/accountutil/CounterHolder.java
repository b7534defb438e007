/*
 * Holds a swappable global counter that starts as a no-op; incrementCounter calls whichever
 * implementation is currently assigned to the volatile field.
 */
package accountutil;

public final class CounterHolder {

    public interface Counter {
        void increment();
    }

    public static class NoopCounter implements Counter {
        @Override
        public void increment() {
        }
    }

    public static final Counter NOOP_COUNTER = new NoopCounter();
    public static volatile Counter counter = NOOP_COUNTER;

    public static void incrementCounter() {
        counter.increment();
    }
}
