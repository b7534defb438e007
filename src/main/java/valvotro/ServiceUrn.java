/*
 * Parses text as a SERVICE urn through Urn.parseUrn, returning null when parsing fails.
 */
package valvotro;

public class ServiceUrn extends Urn
{
    public static ServiceUrn parse(String urnStr)
    {
        ServiceUrn urn = new ServiceUrn();
        if (!urn.parseUrn(UrnType.SERVICE, urnStr))
            return null;
        return urn;
    }

}
