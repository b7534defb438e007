package model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import dataformat.DataValue;
import valvotro.DeviceKind;
import valvotro.DeviceUrn;
import valvotro.DiscoveryMode;

/**
 * A device definition (DDF) as ServiceContext parses it; its modules are keyed by iid, in spec
 * order, and it holds one default value per data-type definition.
 */
public class DdfDevice {
    public final DeviceUrn type;
    public final String description;
    public final String version;
    public final DeviceKind kind;
    public final DiscoveryMode dynamic;
    private final Map<Integer, DdfModule> modules = new LinkedHashMap<>();
    public final List<DataValue> dataTypes = new ArrayList<>();

    public DdfDevice(DeviceUrn type, String description, String version, DeviceKind kind, DiscoveryMode dynamic,
            List<DdfModule> modules) {
        this.type = type;
        this.description = description;
        this.version = version;
        this.kind = kind;
        this.dynamic = dynamic;
        for (DdfModule module : modules) {
            this.modules.put(module.getId(), module);
        }
    }

    public Map<Integer, DdfModule> getModules() {
        return modules;
    }

    public void addDataType(DataValue value) {
        dataTypes.add(value);
    }
}
