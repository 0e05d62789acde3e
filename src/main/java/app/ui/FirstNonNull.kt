/*
 * Returns p1 unless it is null, in which case it returns p2.
 */
package app.ui

object FirstNonNull : Function2<Any?, Any?, Any?> {

    @Suppress("ReplaceNullCheckWithElvisOperator")
    override fun invoke(p1: Any?, p2: Any?) = if (p1 == null) {
        p2
    } else {
        p1
    }
}
