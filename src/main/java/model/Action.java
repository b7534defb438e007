package model;

import java.util.List;

import valvotro.ActionUrn;

/**
 * One action of a service, keyed in it by iid, with its "in" and "out" parameters.
 */
public class Action {
    private final int iid;
    public final ActionUrn type;
    public final String description;
    private final String name;
    public final Integer source;
    public final List<Param> in;
    public final List<Param> out;

    public Action(int iid, ActionUrn type, String description, String name, Integer source, List<Param> in,
            List<Param> out) {
        this.iid = iid;
        this.type = type;
        this.description = description;
        this.name = name;
        this.source = source;
        this.in = in;
        this.out = out;
    }

    public int getId() {
        return iid;
    }

    public String getName() {
        return name;
    }
}
