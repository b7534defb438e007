/*
 * Holds one module of a device description with its services indexed by iid. The LinkedHashMap
 * keeps them in the order of the list given to the constructor.
 */
package model;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import valvotro.ModuleUrn;

/**
 * One module of a device; its services are keyed by iid, in spec order.
 */
public class DdfModule {
    private final int iid;
    public final ModuleUrn type;
    public final String description;
    private final String name;
    /**
     * Insertion order is kept. A later service whose iid is already present replaces the earlier
     * value but stays in the first one's position.
     */
    private final Map<Integer, DdfService> services = new LinkedHashMap<>();

    public DdfModule(int iid, ModuleUrn type, String description, String name, List<DdfService> services) {
        this.iid = iid;
        this.type = type;
        this.description = description;
        this.name = name;
        for (DdfService service : services) {
            this.services.put(service.getId(), service);
        }
    }

    public int getId() {
        return iid;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the internal map itself, so a caller's changes show up in this module.
     */
    public Map<Integer, DdfService> getServices() {
        return services;
    }
}
