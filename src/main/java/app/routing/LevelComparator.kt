/*
 * Orders routing-table entries by their leaf's count, smallest first, for next-hop selection.
 */
package app.routing

import app.proto.Envelope2.Leaf

class LevelComparator : Comparator<Map.Entry<String, Leaf>> {
    override fun compare(entry1: Map.Entry<String, Leaf>,entry2: Map.Entry<String, Leaf>): Int
        = compareValues(entry1.value.count, entry2.value.count);
}
