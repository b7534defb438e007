/*
 * Stands in for the continuity SDK's connect-medium helper (SDK internal, not in the tree): walks
 * the medium types set in a mask of connect media, each medium being one bit (e.g. 32, 128).
 */
package utils;

import java.util.function.Function;

public final class MediumIterator {
    private MediumIterator() {
    }

    /** Hands the visitor each medium set in mediumTypes, lowest bit first; a non-zero answer stops the walk. */
    public static void forEachMedium(int mediumTypes, Function<Integer, Integer> visitor) {
        for (int rest = mediumTypes; rest != 0; rest &= rest - 1) {
            if (visitor.apply(Integer.lowestOneBit(rest)) != 0) {
                return;
            }
        }
    }
}
