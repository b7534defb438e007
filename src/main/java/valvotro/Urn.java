/*
 * Holds the parts of a urn string split on ':' or ';' and converts between that text and the
 * fields. parseUrn fills the fields in place and hands version numbers to parseTriple and
 * parsePair, while toString rebuilds text from the same fields. The typed subclasses create an
 * empty Urn and call parseUrn once. equals compares major, minor, extraName and version only when
 * hasExtra is set, and a failed parse can leave fields partly assigned.
 */
package valvotro;

public class Urn
{
    public String domain;
    public String category;
    public UrnType kind;
    public String name;
    /**
     * Parsed as hex and printed as eight uppercase hex digits, so 26 becomes 0000001A; device urns
     * leave it at 0.
     */
    public int id;
    public String extraName; // equals name when kind is device
    public int []version; // set by parseTriple
    public int major;
    public int minor;
    /**
     * Hex suffix that follows the version; toString treats 0 as absent.
     */
    public int extraId;
    public boolean hasExtra;

    /**
     * Starting from UNDEFINED rather than null lets toString call kind.toString() before any
     * parse.
     */
    public Urn()
    {
        kind = UrnType.UNDEFINED;
    }

    /**
     * Returns false on a structural mismatch or on a malformed number, since NumberFormatException
     * is caught below.
     */
    public boolean parseUrn(UrnType desiredKind, String urnStr)
    {
        // 'urn:d:c:property:temp:1A;ext:1.2.3' splits into 8 segments: urn, d, c, property, temp,
        // 1A, ext, 1.2.3.
        String []segments = urnStr.split(":|;");
        if (segments.length < 6)
            return false;

        if (!segments[0].equals("urn"))
            return false;

        domain = segments[1];
        category = segments[2];
        // An unknown label becomes UNDEFINED, which none of the subclasses request, so their parse
        // fails.
        kind = UrnType.fromLabel(segments[3]);

        if (desiredKind == null)
            return false;
        if (kind != desiredKind)
            return false;

        try
        {
            // Device urns have no hex id: segments[4] is the name and segments[5] must be x.y.z.
            // An optional seventh segment is a hex extraId, and any later segments are ignored.
            if (kind.toString().equals("device"))
            {
                extraName = name = segments[4];
                hasExtra = true;
                if (!parseTriple(segments[5]))
                    return false;
                if (segments.length == 7)
                    extraId = Integer.parseInt(segments[6], 16);
                return true;
            }

            name = segments[4];
            // Radix 16, so '1A' gives 26; FFFFFFFF exceeds the int range and throws, so the parse
            // returns false.
            id = Integer.parseInt(segments[5], 16);

            if (!kind.toString().equals("property") && !kind.toString().equals("action") && !kind.toString().equals("event"))
            {
                // service/module: ...:name:hexid[:major.minor[:extraName[:version.version.version[;hexid]]]]
                if (segments.length == 7 && !parsePair(segments[6]))
                    return false;

                // A pair alone (seven segments) still ends with hasExtra false. Eight to ten
                // segments add extraName, then version, then a hex extraId, and eleven or more
                // succeed with hasExtra false.
                if (segments.length == 8)
                {
                    hasExtra = true;
                    if (!parsePair(segments[6]))
                        return false;
                    extraName = segments[7];
                }
                else if (segments.length == 9)
                {
                    hasExtra = true;
                    if (!parsePair(segments[6]))
                        return false;
                    extraName = segments[7];
                    if (!parseTriple(segments[8]))
                        return false;
                }
                else if (segments.length == 10)
                {
                    hasExtra = true;
                    if (!parsePair(segments[6]))
                        return false;
                    extraName = segments[7];
                    if (!parseTriple(segments[8]))
                        return false;
                    extraId = Integer.parseInt(segments[9], 16);
                }
                else
                    hasExtra = false;

                return true;
            }

            // property/action/event: ...:name:hexid[;extraName[:version.version.version[;hexid]]]
            if (segments.length == 7)
            {
                // Here extraName follows the id directly, so 'temp:1A;ext' gives extraName ext
                // with version left null.
                hasExtra = true;
                extraName = segments[6];
            }
            if (segments.length == 8)
            {
                hasExtra = true;
                extraName = segments[6];
                if (!parseTriple(segments[7]))
                    return false;
            }
            if (segments.length == 9)
            {
                hasExtra = true;
                extraName = segments[6];
                if (!parseTriple(segments[7]))
                    return false;
                extraId = Integer.parseInt(segments[8], 16);
            }

            // Ten or more segments match no branch above, yet the parse still succeeds.
            return true;
        }
        catch(NumberFormatException e)
        {
            return false;

        }
    }

    public final boolean parseTriple(String tripleStr)
    {
        if (tripleStr.contains("."))
        {
            int[] numbers = new int[3];
            String[] strNumbers = tripleStr.split("\\.");
            if (strNumbers.length < 3)
                return false;
            numbers[0] = Integer.parseInt(strNumbers[0]);
            numbers[1] = Integer.parseInt(strNumbers[1]);
            numbers[2] = Integer.parseInt(strNumbers[2]);
            this.version = numbers;
            return true;
        }
        return false;
    }

    /**
     * Takes the first two dot-separated decimals, so '2.5.9' gives 2 and 5. major is written
     * before minor is parsed, so a bad minor throws with major already changed.
     */
    public final boolean parsePair(String pairStr)
    {
        if (pairStr.contains("."))
        {
            String[] strNumbers = pairStr.split("\\.");
            if (strNumbers.length < 2)
                return false;
            major = Integer.parseInt(strNumbers[0]);
            minor = Integer.parseInt(strNumbers[1]);
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object urnObj)
    {
        if (this == urnObj)
            return true;

        if (!(urnObj instanceof Urn))
            return false;

        Urn urn = (Urn)urnObj;

        if (this.hasExtra != urn.hasExtra)
            return false;

        if (this.hasExtra)
        {
            // A null extraName on either side makes two distinct objects unequal, even when both
            // are null.
            if (extraName == null)
                return false;
            if (urn.extraName == null)
                return false;
            if (!this.extraName.equals(urn.extraName))
                return false;
            if (this.major != urn.major)
                return false;
            if (this.minor != urn.minor)
                return false;
            if (urn.version != null)
            {
                if (this.version == null)
                    return false;
                for (int i = 0; i < this.version.length; i++)
                    if (this.version[i] != urn.version[i])
                        return false;
            }
            else if (this.version != null)
                return false;
        }

        // These fields are compared whether or not hasExtra is set.
        if (this.id != urn.id)
            return false;
        if (this.extraId != urn.extraId)
            return false;
        if (this.category != null ? !this.category.equals(urn.category) : urn.category != null)
            return false;
        if (this.domain != null ? !this.domain.equals(urn.domain) : urn.domain != null)
            return false;
        if (this.kind != urn.kind)
            return false;
        return this.name != null ? this.name.equals(urn.name) : urn.name == null;
    }

    /**
     * major and minor contribute only under hasExtra, as in equals; extraId is left out, and
     * version entries 0 to 2 are read directly.
     */
    @Override
    public int hashCode()
    {
        int result = domain != null ? this.domain.hashCode() : 0;
        result = 31 * result + (this.category != null ? this.category.hashCode() : 0);
        result = 31 * result + (this.kind != null ? this.kind.hashCode() : 0);
        result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
        result = 31 * result + this.id;
        result = 31 * result + (this.hasExtra ? this.major : 0);
        result = 31 * result + (this.hasExtra ? this.minor : 0);
        result = 31 * result + (this.extraName != null ? this.extraName.hashCode() : 0);
        result = 31 * result + (this.version != null ? this.version[0] : 0);
        result = 31 * result + (this.version != null ? this.version[1] : 0);
        result = 31 * result + (this.version != null ? this.version[2] : 0);
        return result;
    }

    /**
     * Device urns print no name or id in the prefix because the name reappears as extraName. Other
     * kinds append the name and the eight-digit hex id, e.g. 'urn:d:c:property:temp:0000001A'.
     */
    @Override
    public String toString()
    {
        String urnStr;
        if (kind.toString().equals("device"))
            urnStr = String.format("%s%s%s%s%s%s%s", "urn", ":", domain, ":", category, ":", kind.toString());
        else
            urnStr = String.format("%s%s%s%s%s%s%s%s%s%s%08X", "urn", ":", domain, ":", category, ":", kind.toString(),
                ":", name, ":", id);
        // With hasExtra set and no version, only the pair and the extra name are printed.
        if (hasExtra && version == null)
        {
            // A 0.0 pair is not printed.
            if (major != 0 || minor != 0)
                urnStr = String.format("%s%s%d.%d", urnStr, ":", major, minor);
            urnStr = String.format("%s%s%s", urnStr, ";", extraName);
        }
        else if (hasExtra)
        {
            if (kind.toString().equals("device"))
            {
                // Gives e.g. 'urn:d:c:device:lamp:1.0.2', plus ';' and the hex extraId when it is
                // nonzero.
                if (extraId == 0)
                    urnStr = String.format("%s%s%s%s%d.%d.%d", urnStr, ":", extraName, ":", version[0], version[1], version[2]);
                else
                    urnStr = String.format("%s%s%s%s%d.%d.%d%s%08X", urnStr, ":", extraName, ":", version[0], version[1], version[2],
                                            ";", extraId);
            }
            else if (major == 0 && minor == 0)
            {
                // Without a pair, ';extraName:x.y.z' follows the id, optionally with ';' and a hex
                // extraId.
                if (extraId == 0)
                    urnStr = String.format("%s%s%s%s%d.%d.%d", urnStr, ";", extraName, ":", version[0], version[1], version[2]);
                else
                    urnStr = String.format("%s%s%s%s%d.%d.%d%s%08X", urnStr, ";", extraName, ":", version[0], version[1], version[2],
                                            ";", extraId);
            }
            else
            {
                // With a pair, ':major.minor;extraName:x.y.z' is printed, optionally followed by
                // the hex extraId.
                if (extraId == 0)
                    urnStr = String.format("%s%s%d.%d%s%s%s%d.%d.%d", urnStr, ":", major, minor, ";", extraName, ":",
                                            version[0], version[1], version[2]);
                else
                    urnStr = String.format("%s%s%d.%d%s%s%s%d.%d.%d%s%08X", urnStr, ":", major, minor, ";", extraName, ":",
                                            version[0], version[1], version[2], ";", extraId);
            }
        }
        else if (major != 0 || minor != 0)
            urnStr = String.format("%s%s%d.%d", urnStr, ":", major, minor);

        // When hasExtra is false only a nonzero pair is appended; extraName, version and extraId
        // are not printed.
        return urnStr;
    }
}
