/*
 * Describes one service event: its iid, type, name and description, and a source that may be null
 * since it is boxed. Its arguments are Param entries in the order of the given list.
 */
package model;

import java.util.List;

import valvotro.EventUrn;

/**
 * One event of a service with its arguments.
 */
public class Event2 {
    public final int iid;
    public final EventUrn type;
    public final String description;
    public final String name;
    public final Integer source;
    public final List<Param> arguments;

    public Event2(int iid, EventUrn type, String description, String name, Integer source, List<Param> arguments) {
        this.iid = iid;
        this.type = type;
        this.description = description;
        this.name = name;
        this.source = source;
        this.arguments = arguments;
    }
}
