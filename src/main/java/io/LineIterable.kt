/*
 * Exposes a BufferedReader's lines as a lazy iterator that reads one line ahead in hasNext and
 * hands it out in next.
 */
package io

import java.io.BufferedReader
import sequences.LineSequence

class LineIterable(private val reader: BufferedReader) : LineSequence<String> {
    override fun iterator(): Iterator<String> {
        return object : Iterator<String> {
            override operator fun next(): String {
                if (!hasNext()) {
                    throw NoSuchElementException()
                }
                val result = line
                // Clearing the slot makes the following hasNext read the next line.
                line = null
                return checkNotNull(result)
            }

            override fun hasNext(): Boolean {
                // Repeated hasNext calls read at most one line; once readLine returns null, eof
                // stops any further reads.
                if (line == null && !eof) {
                    line = reader.readLine()
                    if (line == null) {
                        eof = true
                    }
                }
                return line != null
            }
            private var line: String? = null
            private var eof: Boolean = false
        }
    }
}
