/*
 * Names the urn kinds, each tied to the lowercase label in a urn's fourth segment. fromLabel
 * returns the constant whose label matches exactly and case-sensitively, or UNDEFINED for unknown
 * or null input. toString returns the label, which Urn compares as text.
 */
package valvotro;

public enum UrnType
{
    UNDEFINED("undefined"),
    PROPERTY("property"),
    ACTION("action"),
    EVENT("event"),
    SERVICE("service"),
    MODULE("module"),
    DEVICE("device");

    public String label;

    UrnType(String label)
    {
        this.label = label;
    }

    /**
     * @return a new array holding all types in declaration order
     */
    public static UrnType[] copyValues()
    {
        UrnType[] values = {UNDEFINED, PROPERTY, ACTION, EVENT, SERVICE, MODULE, DEVICE};
        return values;
    }

    public static UrnType fromLabel(String label)
    {
        for (UrnType urnType : UrnType.values())
        {
            if (urnType.toString().equals(label))
                return urnType;
        }
        return UNDEFINED;
    }

    @Override
    public String toString()
    {
        return this.label;
    }
}
