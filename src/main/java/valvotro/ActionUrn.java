/*
 * Parses text as an ACTION urn through Urn.parseUrn, returning null when parsing fails.
 */
package valvotro;

public class ActionUrn extends Urn
{
    public static ActionUrn parse(String urnStr)
    {
        ActionUrn urn = new ActionUrn();
        if (!urn.parseUrn(UrnType.ACTION, urnStr))
            return null;
        return urn;
    }

}
