/*
 * Returns the reader's lines as a LineSequence passed through constrainOnce.
 */
package io

import java.io.BufferedReader
import sequences.LineSequence
import sequences.constrainOnce

fun BufferedReader.lines(): LineSequence<String> = LineIterable(this).constrainOnce()
