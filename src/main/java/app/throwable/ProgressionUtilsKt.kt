/*
 * Computes the last value a stepped integer progression reaches without passing its end, using a
 * remainder that is kept non-negative.
 */
package app.throwable

private fun differenceModulo(a: Int, b: Int, c: Int): Int {
    return mod(mod(a, c) - mod(b, c), c)
}

internal fun progressionLastElement(start: Int, end: Int, step: Int): Int {
    // Example: start 0, end 10, step 3 gives 10 - mod(1 - 0, 3) = 9.
    if (step > 0) return if (start >= end) end else end - differenceModulo(
        end,
        start, step
    )
    if (step < 0) return if (start <= end) end else end + differenceModulo(
        start,
        end, -step
    )
    // A zero step reaches this throw.
    throw IllegalArgumentException("Step is zero.")
}

private fun mod(a: Int, b: Int): Int {
    val remainder = a % b
    return if (remainder < 0) remainder + b else remainder
}
