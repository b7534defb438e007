/*
 * Parses text as a MODULE urn through Urn.parseUrn, returning null when parsing fails.
 */
package valvotro;

public class ModuleUrn extends Urn
{
    public static ModuleUrn parse(String urnStr)
    {
        ModuleUrn urn = new ModuleUrn();
        if (!urn.parseUrn(UrnType.MODULE, urnStr))
            return null;
        return urn;
    }

}
