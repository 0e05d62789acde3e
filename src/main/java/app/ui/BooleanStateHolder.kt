/*
 * Pairs a job with a mutable enabled flag that starts false.
 */
package app.ui

class BooleanStateHolder(
    val job: Job,
) {
    var enabled = false
}
