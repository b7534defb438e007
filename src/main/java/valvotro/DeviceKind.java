package valvotro;

public enum DeviceKind
{
    UNDEFINED("undefined"),
    IoT("IoT"),
    MiTV("MiTV"),
    MiRouter("MiRouter"),
    MiPhone("MiPhone"),
    MiSpeaker("MiSpeaker"),
    MiPC("MiPC"),
    MiCar("MiCar");

    public String label;
    
    DeviceKind(String label)
    {
        this.label = label;
    }

    /**
     * @return a new array holding all kinds in declaration order
     */
    public static DeviceKind[] copyValues()
    {
        DeviceKind[] values = {UNDEFINED, IoT, MiTV, MiRouter, MiPhone, MiSpeaker, MiPC, MiCar};
        return values;
    }

    /**
     * Matches the exact label; a missing or unknown class gives UNDEFINED.
     */
    public static DeviceKind fromLabel(String label)
    {
        for (DeviceKind kind : DeviceKind.values())
        {
            if (kind.label.equals(label))
                return kind;
        }
        return UNDEFINED;
    }

    /**
     * Prints the label, which matches the constant name except for UNDEFINED, printed as
     * "undefined".
     */
    @Override
    public String toString()
    {
        return this.label;
    }
}
