/*
 * Mutable holder for a count, a list of CaughtException items and an enabled flag; the constructor
 * stores the list reference without copying it.
 */
package lanvevel;

import exceptions.CaughtException;
import java.util.ArrayList;

public class ItemGroup
{
    public int count;
    public ArrayList<CaughtException> items;
    public boolean enabled;

    public ItemGroup(int count, ArrayList<CaughtException> items, boolean enabled)
    {
        this.count = count;
        this.items = items;
        this.enabled = enabled;
    }
}
