/*
 * Groups one service's properties and actions, each indexed by iid in a LinkedHashMap that keeps
 * the order of the constructor's lists, and holds its events as a plain list. DdfModule keys
 * services by getId, so this iid is what ties a service to its slot in the module's map.
 */
package model;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import valvotro.ServiceUrn;

/**
 * One service of a module; its properties and actions are keyed by iid, in spec order.
 */
public class DdfService {
    private final int iid;
    public final ServiceUrn type;
    public final String description;
    private final String name;
    private final Map<Integer, DdfProperty> properties = new LinkedHashMap<>();
    private final Map<Integer, Action> actions = new LinkedHashMap<>();
    /**
     * Events are not indexed by iid; the list passed in is stored as the same reference.
     */
    public final List<Event2> events;

    public DdfService(int iid, ServiceUrn type, String description, String name, List<DdfProperty> properties,
            List<Action> actions, List<Event2> events) {
        this.iid = iid;
        this.type = type;
        this.description = description;
        this.name = name;
        // A later entry with a repeated iid overwrites the earlier one but keeps its position.
        for (DdfProperty property : properties) {
            this.properties.put(property.getId(), property);
        }
        for (Action action : actions) {
            this.actions.put(action.getId(), action);
        }
        this.events = events;
    }

    public int getId() {
        return iid;
    }

    public String getName() {
        return name;
    }

    public Map<Integer, DdfProperty> getProperties() {
        return properties;
    }

    public Map<Integer, Action> getActions() {
        return actions;
    }
}
