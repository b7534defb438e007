/*
 * Parses text as a DEVICE urn through Urn.parseUrn, returning null when parsing fails.
 */
package valvotro;

public class DeviceUrn extends Urn
{
    public static DeviceUrn parse(String urnStr)
    {
        DeviceUrn urn = new DeviceUrn();
        if (!urn.parseUrn(UrnType.DEVICE, urnStr))
            return null;
        return urn;
    }

}
