/*
 * Parses text as an EVENT urn through Urn.parseUrn, giving null on failure.
 */
package valvotro;

public class EventUrn extends Urn
{
    public static EventUrn parse(String urnStr)
    {
        EventUrn urn = new EventUrn();
        if (!urn.parseUrn(UrnType.EVENT, urnStr))
            return null;
        return urn;
    }

}
