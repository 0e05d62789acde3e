/*
 * Picks one of two LongSextet fields by a flag; true selects the later field.
 */
package app.ui

fun selectFourthOrSecond(
    input: LongSextet,
    fallback: Boolean
): Long {

    return if (fallback) {
        input.fourth
    } else {
        input.second
    }
}

fun selectFifthOrThird(input: LongSextet, fallback: Boolean) = if (fallback) {
    input.fifth
} else {
    input.third
}
