/*
 * Accepts every Candidate: invoking it always returns true.
 */
package app.ui

object BooleanTrue : (Candidate) -> Boolean {

    override fun invoke(candidate: Candidate): Boolean {
        return true
    }
}
