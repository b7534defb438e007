/*
 * Describes a named task in a namespace, with an id, a multi-process flag and optional event
 * names. The public next field links tasks into a singly linked chain.
 */
package miuix.arch.component;

public final class Task {
    final String namespace;
    final int taskId;
    final String name;
    final boolean multiProcess;
    final String[] events;
    public Task next;

    public Task(String namespace, String name, int taskId, boolean multiProcess) {
        this.namespace = namespace;
        this.taskId = taskId;
        this.name = name;
        this.multiProcess = multiProcess;
        // Events stay null when not given, so readers must handle a null array.
        this.events = null;
    }

    public Task(String namespace, String name, int taskId, boolean multiProcess,
                String[] events) {
        this.namespace = namespace;
        this.taskId = taskId;
        this.name = name;
        this.multiProcess = multiProcess;
        this.events = events;
    }
}
