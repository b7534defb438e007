/*
 * Tags discovery modes with integer codes from -1 to 3. fromCode scans the constants for an equal
 * code, so an unknown code such as 7 gives UNDEFINED, just as -1 does. toString prints the code,
 * so DYNAMIC_FOUND prints 2.
 */
package valvotro;

public enum DiscoveryMode
{
    UNDEFINED(-1),
    STSTIC(0),
    DYNAMIC_ACTIVE(1),
    DYNAMIC_FOUND(2),
    DYNAMIC__ACTIVE_FOUND_MIX(3);

    public int code;
    DiscoveryMode(int code)
    {
        this.code = code;
    }

    /**
     * @return a new array holding all modes in declaration order
     */
    public static DiscoveryMode[] copyValues()
    {
        DiscoveryMode[] values = {UNDEFINED, STSTIC, DYNAMIC_ACTIVE, DYNAMIC_FOUND, DYNAMIC__ACTIVE_FOUND_MIX};
        return values;
    }

    public static DiscoveryMode fromCode(int code)
    {
        for (DiscoveryMode mode : values())
        {
            if (mode.code == code)
                return mode;
        }
        return UNDEFINED;
    }

    @Override
    public String toString()
    {
        return String.valueOf(code);
    }
}
