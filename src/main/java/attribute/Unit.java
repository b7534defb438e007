package attribute;

/**
 * The unit a spec gives a value, by its name in the spec ("undefined" when none is given).
 */
public class Unit {
    public final String name;

    private Unit(String name) {
        this.name = name;
    }

    public static Unit fromString(String name) {
        return new Unit(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
