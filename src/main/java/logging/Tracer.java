package logging;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracer counter. <br>
 * 
 * Call addSplit to mark an execution point, and getElapsedMillis or<br>
 * getElapsedSeconds to read the time passed since the last reset().
 */
public class Tracer {

    public long startTime = 0;
    public long endTime = 0;
    public String name = "tracer";
    public List<Split> splits = new ArrayList<Split>();
    

    public Tracer() {
        // reset discards all splits, so the initial "." split has to be added after it.
        reset();
        addSplit(".");
    }

    /**
     * Calculate the elapsed time(unit:millisecond).
     */
    public long getElapsedMillis() {
        // Each read overwrites endTime, so repeated calls measure up to now rather than to a fixed
        // end.
        recordTime(TimeMark.END_TIME);
        
        return (endTime - startTime);
    }

    /**
     * Calculate the elapsed time(unit:second).
     */
    public double getElapsedSeconds() {
        recordTime(TimeMark.END_TIME);

        // Example: 1500 ms gives 1500 / 1000.00 = 1.5 seconds.
        return (endTime - startTime) / 1000.00;
    }

    /**
     * Mark the current execution point. 
     */
    public Tracer addSplit(String splitLabel) {
        splits.add(new Split(splitLabel));

        return this;
    }

    /**
     * Reset the start time and split marks.
     */
    public Tracer reset() {
        // A new list replaces the old one, so a list obtained before reset keeps its old splits.
        this.splits = new ArrayList<Split>();
        recordTime(TimeMark.START_TIME);

        return this;
    }

    /**
     * Record the time by a TimeMark.
     */
    public final void recordTime(TimeMark timeMark) {
        switch (timeMark) {
            case START_TIME:
                // Wall-clock time; if the system clock is changed between the two marks, the
                // elapsed time can be off or even negative.
                startTime = System.currentTimeMillis();
                break;

            case END_TIME:
                endTime = System.currentTimeMillis();
                break;
        }
    }


    public enum TimeMark {
        START_TIME, END_TIME
    }

    public class Split {
        public String label;
        public long timeMillis = 0;

        public Split(String label) {
            this.label = label;
            this.timeMillis = System.currentTimeMillis();
        }
    }
}
