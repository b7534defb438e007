/*
 * Parses text as a PROPERTY urn through Urn.parseUrn, returning null when parsing fails.
 */
package valvotro;

public class PropertyUrn extends Urn
{
    public static PropertyUrn parse(String urnStr)
    {
        PropertyUrn urn = new PropertyUrn();
        if (!urn.parseUrn(UrnType.PROPERTY, urnStr))
            return null;
        return urn;
    }

}
